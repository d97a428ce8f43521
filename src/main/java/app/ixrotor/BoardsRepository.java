/*
 * Declares the operations the board screens use. Reads return Observables that can emit repeatedly
 * as stored data changes. Server writes are exposed as a Single when a response body is expected
 * and as a Completable when only success matters.
 */
package app.ixrotor;

import de.miritra.mapp.boards.BoardPostBody;
import de.miritra.mapp.boards.CreatePostResponse;
import de.miritra.mapp.boards.DeleteAttachmentsBody;

import chat.profile.ChatRepository;

import java.io.File;
import java.util.List;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface BoardsRepository {
    Observable<List<BoardListItem>> getBoards();
    Observable<Boolean> hasPersonalPosts();
    /**
     * Emits the posts that belong to the given board.
     */
    Observable<List<PostListItem>> getIxroTor(UUID boardId);
    Observable<List<PostListItem>> getAllPosts();
    /**
     * Emits posts whose stored text matches the search term.
     */
    Observable<List<PostListItem>> searchBoards(String search);
    /**
     * The posts that searchBoards finds, with their authors' names taken from the users' profiles.
     */
    Observable<List<PostListItem>> getPostSearchList(String query, ChatRepository userRepository);

    Observable<PostDetailItem> getPost(UUID postId);
    Observable<List<ImageAttachment>> getPostAttachments(UUID postId);
    /**
     * Attachments of a personal post; these are kept apart from the attachments of board posts.
     */
    Observable<List<ImageAttachment>> getPersonalPostAttachments(UUID postId);
    Observable<List<PersonalPostListItem>> getPersonalPosts();
    Observable<CreatedPersonalPost> getCreatedPersonalPost(UUID postId);
    Observable<PostDetailItem> getPersonalPost(UUID postId);
    Observable<Boolean> hasPersonalPost(UUID postId);

    /**
     * The only write that returns a body, which is the server's response to a newly created post.
     */
    Single<CreatePostResponse> createPost(BoardPostBody boardPostBody);
    Completable deleteAttachments(DeleteAttachmentsBody deleteAttachmentsBody);
    Completable deletePost(UUID postId);
    Completable updatePost(UUID postId, BoardPostBody boardPostBody);
    /**
     * Uploads all files for one post in a single request.
     */
    Completable uploadAttachments(UUID postId, List<? extends File> files);
    Observable<Integer> countPosts();
}
