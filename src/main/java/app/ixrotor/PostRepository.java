package app.ixrotor;

import de.miritra.mapp.boards.Post;

import app.model.store.UuidStore;

import reactive.Stream;

import java.util.List;
import java.util.UUID;

/**
 * UuidStore of posts, with streams for the post count, all posts, one post's detail, one board's
 * posts and a text search.
 */
public interface PostRepository extends UuidStore<Post> {
    Stream<Integer> getPostCount();

    Stream<List<PostListItem>> getAllPosts();

    Stream<PostDetailItem> getPostDetail(UUID uuid);

    Stream<List<PostListItem>> getPostsForBoard(UUID uuid);

    Stream<List<PostListItem>> searchPosts(String query);
}
