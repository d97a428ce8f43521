/*
 * Pairs each post with its author's profile to replace the author name. The result is a new list
 * in the posts' order, and the input list is not changed.
 */
package search;

import app.ixrotor.PostListItem;

import chat.profile.UserProfile;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Combines board posts with the users' profiles, keyed by Matrix id: each post gets the name of
 * its author's profile, with the title first when there is one. Posts whose author has no profile
 * keep the author they were stored with.
 */
public final class SearchResultCombiner implements BiFunction<List<PostListItem>, Map<String, UserProfile>, List<PostListItem>> {
    public static final SearchResultCombiner INSTANCE = new SearchResultCombiner();

    @Override
    public List<PostListItem> apply(List<PostListItem> posts, Map<String, UserProfile> profiles) {
        List<PostListItem> result = new ArrayList<>(posts.size());
        for (PostListItem post : posts) {
            // A post without an author id skips the lookup, since some Map types reject a null
            // key.
            UserProfile profile = post.authorMatrixId == null ? null : profiles.get(post.authorMatrixId);
            if (profile == null) {
                result.add(post);
                continue;
            }
            // Example: title "Dr", first name "Ana" and last name "Lee" give "Dr Ana Lee"; no
            // title gives "Ana Lee". A null first or last name prints as "null".
            String name = profile.title == null
                    ? profile.firstName + " " + profile.lastName
                    : profile.title + " " + profile.firstName + " " + profile.lastName;
            // Every other field is copied unchanged; only the author name is new.
            result.add(new PostListItem(post.id, post.title, post.content, post.contact, name, post.authorMatrixId,
                    post.authorImage, post.image, post.createdAt, post.isPersonalPost));
        }
        return result;
    }
}
