/*
 * Combines a post stream with a display name stream. apply copies the post field by field and
 * swaps in the name as author only when the state is Present; every other field is kept as stored.
 */
package combiners;

import app.di.BaseState;
import app.di.Present;
import app.ixrotor.PostDetailItem;

import io.reactivex.functions.BiFunction;

/**
 * Combines one of the user's own posts with the user's display name: the post is shown with that
 * name as its author. Without a display name the post keeps the author it was stored with.
 */
public final class PersonalPostCombiner implements BiFunction<PostDetailItem, BaseState<String>, PostDetailItem> {
    public static final PersonalPostCombiner INSTANCE = new PersonalPostCombiner();

    @Override
    public PostDetailItem apply(PostDetailItem post, BaseState<String> displayName) {
        if (!(displayName instanceof Present)) {
            return post;
        }
        // A Present that holds null gives the copy a null author.
        String author = ((Present<String>) displayName).value;
        return new PostDetailItem(post.title, post.content, post.contact, author, post.authorImage, post.image, post.createdAt);
    }
}
