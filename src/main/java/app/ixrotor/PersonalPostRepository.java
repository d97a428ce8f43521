package app.ixrotor;

import de.miritra.mapp.boards.PersonalPost;
import reactive.ResultStream;
import app.model.store.UuidStore;

import java.util.List;
import java.util.UUID;

/**
 * Posts stored by UUID through UuidStore. Every query returns a ResultStream rather than a plain
 * value.
 */
public interface PersonalPostRepository extends UuidStore<PersonalPost> {

    ResultStream<List<PersonalPostListItem>> getPersonalPosts();

    ResultStream<CreatedPersonalPost> getPostAuthor(UUID id);

    ResultStream<Boolean> canCreatePost();

    ResultStream<PostDetailItem> getPostDetails(UUID postId);

    ResultStream<Boolean> hasAccessToPost(UUID postId);
}
