/*
 * Store of personal posts keyed by UUID, with RxJava Observable streams for the post list, one
 * post's author and details, and whether posting or access is allowed.
 */
package app.ixrotor;

import de.miritra.mapp.boards.PersonalPost;
import io.reactivex.Observable;
import app.model.store.UuidStore;

import java.util.List;
import java.util.UUID;

public interface PersonalPostRepository extends UuidStore<PersonalPost> {

    Observable<List<PersonalPostListItem>> getPersonalPosts();

    Observable<CreatedPersonalPost> getPostAuthor(UUID id);

    Observable<Boolean> canCreatePost();

    Observable<PostDetailItem> getPostDetails(UUID postId);

    Observable<Boolean> hasAccessToPost(UUID postId);
}
