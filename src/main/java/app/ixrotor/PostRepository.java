/*
 * Post store keyed by UUID that offers Observables for the post count, every post, one post's
 * detail, a board's posts and a text search.
 */
package app.ixrotor;

import de.miritra.mapp.boards.Post;

import app.model.store.UuidStore;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

public interface PostRepository extends UuidStore<Post> {
    Observable<Integer> getPostCount();

    Observable<List<PostListItem>> getAllPosts();

    Observable<PostDetailItem> getPostDetail(UUID uuid);

    Observable<List<PostListItem>> getPostsForBoard(UUID uuid);

    Observable<List<PostListItem>> searchPosts(String query);
}
