/*
 * Implements the board repository by splitting reads from writes. Reads delegate to local DAOs,
 * and writes go to the REST service. Every returned stream is subscribed on the io scheduler, so
 * queries and requests start off the caller's thread. Three writes swap request errors for a
 * fallback stream: createPost, deletePost and updatePost. None of the writes here update the local
 * DAOs.
 */
package app.ixrotor;

import de.miritra.mapp.boards.BoardPostBody;
import de.miritra.mapp.boards.CreatePostResponse;
import de.miritra.mapp.boards.DeleteAttachmentsBody;

import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.single.SingleResumeNext;

import chat.profile.ChatRepository;

import search.SearchResultCombiner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.room.ChatMapper;
import app.room.RoomFunctions;

import okhttp3.MediaType;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public final class BoardsRepositoryImpl implements BoardsRepository {

    /**
     * The DAO fields are only read from. Server changes go solely through boardsRestService.
     */
    public final BoardRepository boardsDao;

    public final BoardsRestService boardsRestService;

    public final PersonalPostAttachmentsDao personalPostAttachmentsDao;

    public final PersonalPostRepository personalPostsDao;

    public final PostAttachmentRepository postAttachmentsDao;

    public final PostRepository postsDao;

    public BoardsRepositoryImpl(BoardRepository boardsDao, PostRepository postsDao, PersonalPostRepository personalPostsDao, PostAttachmentRepository postAttachmentsDao, PersonalPostAttachmentsDao personalPostAttachmentsDao, BoardsRestService boardsRestService) {
        this.boardsDao = boardsDao;
        this.postsDao = postsDao;
        this.personalPostsDao = personalPostsDao;
        this.postAttachmentsDao = postAttachmentsDao;
        this.personalPostAttachmentsDao = personalPostAttachmentsDao;
        this.boardsRestService = boardsRestService;
    }

    @Override
    public Observable<Integer> countPosts() {
        // subscribeOn(io) makes the query run on a background thread. Results are emitted there as
        // well unless the caller adds observeOn.
        Observable<Integer> count = this.postsDao.getPostCount().subscribeOn(Schedulers.io());
        return count;
    }

    @Override
    public Completable deleteAttachments(DeleteAttachmentsBody deleteAttachmentsBody) {
        // No error mapping is applied here, so a failed removal reaches the subscriber as an
        // error.
        Completable completable = this.boardsRestService.deleteAttachments(deleteAttachmentsBody).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable deletePost(UUID postId) {
        Completable request = this.boardsRestService.deletePost(postId);
        // If the delete request fails, the Completable that notFoundErrorMapper returns for that
        // error takes its place.
        Completable completable = new CompletableResumeNext(request, ChatMapper.notFoundErrorMapper).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Observable<CreatedPersonalPost> getCreatedPersonalPost(UUID postId) {
        // Served by the personal post DAO's getPostAuthor query.
        Observable<CreatedPersonalPost> post = this.personalPostsDao.getPostAuthor(postId).subscribeOn(Schedulers.io());
        return post;
    }

    @Override
    public Observable<List<PostListItem>> getAllPosts() {
        Observable<List<PostListItem>> posts = this.postsDao.getAllPosts().subscribeOn(Schedulers.io());
        return posts;
    }

    @Override
    public Observable<PostDetailItem> getPost(UUID postId) {
        Observable<PostDetailItem> post = this.postsDao.getPostDetail(postId).subscribeOn(Schedulers.io());
        return post;
    }

    @Override
    public Observable<PostDetailItem> getPersonalPost(UUID postId) {
        Observable<PostDetailItem> post = this.personalPostsDao.getPostDetails(postId).subscribeOn(Schedulers.io());
        return post;
    }

    @Override
    public Observable<List<PersonalPostListItem>> getPersonalPosts() {
        Observable<List<PersonalPostListItem>> posts = this.personalPostsDao.getPersonalPosts().subscribeOn(Schedulers.io());
        return posts;
    }

    @Override
    public Observable<List<ImageAttachment>> getPostAttachments(UUID postId) {
        Observable<List<ImageAttachment>> attachments = this.postAttachmentsDao.getAttachments(postId).subscribeOn(Schedulers.io());
        return attachments;
    }

    @Override
    public Observable<List<ImageAttachment>> getPersonalPostAttachments(UUID postId) {
        Observable<List<ImageAttachment>> attachments = this.personalPostAttachmentsDao.getAttachments(postId).subscribeOn(Schedulers.io());
        return attachments;
    }

    @Override
    public Observable<List<PostListItem>> getIxroTor(UUID boardId) {
        Observable<List<PostListItem>> posts = this.postsDao.getPostsForBoard(boardId).subscribeOn(Schedulers.io());
        return posts;
    }

    @Override
    public Observable<List<BoardListItem>> getBoards() {
        Observable<List<BoardListItem>> boards = this.boardsDao.getBoards().subscribeOn(Schedulers.io());
        return boards;
    }

    @Override
    public Observable<Boolean> hasPersonalPost(UUID postId) {
        // Emits whatever the DAO's hasAccessToPost query emits for this post.
        Observable<Boolean> hasAccess = this.personalPostsDao.hasAccessToPost(postId).subscribeOn(Schedulers.io());
        return hasAccess;
    }

    @Override
    public Observable<Boolean> hasPersonalPosts() {
        // Emits the DAO's canCreatePost result.
        Observable<Boolean> canCreate = this.personalPostsDao.canCreatePost().subscribeOn(Schedulers.io());
        return canCreate;
    }

    @Override
    public Single<CreatePostResponse> createPost(BoardPostBody boardPostBody) {
        Single<CreatePostResponse> request = this.boardsRestService.createPost(boardPostBody);
        // On error, the Single switches to the Single that VALIDATION_ERROR_TO_RESULT returns for
        // the error, so a subscriber can get a response instead of a failure.
        Single<CreatePostResponse> single = new SingleResumeNext<>(request, RoomFunctions.VALIDATION_ERROR_TO_RESULT).subscribeOn(Schedulers.io());
        return single;
    }

    /**
     * Example: "cat" becomes "%cat%", which matches posts where the term appears anywhere. A % or
     * _ inside the term also acts as a wildcard.
     */
    @Override
    public Observable<List<PostListItem>> searchBoards(String search) {
        // The term is wrapped in SQL LIKE wildcards.
        Observable<List<PostListItem>> posts = this.postsDao.searchPosts("%" + search + "%").subscribeOn(Schedulers.io());
        return posts;
    }

    @Override
    public Observable<List<PostListItem>> getPostSearchList(String query, ChatRepository userRepository) {
        // The raw query is logged at debug level through Timber.
        timber.log.Timber.Forest.d(query);
        // combineLatest emits only after both the search results and the profile map have emitted.
        // It then re-emits whenever either one changes, and SearchResultCombiner merges the latest
        // pair into the list.
        return Observable.combineLatest(searchBoards(query), userRepository.observeProfileMap(), SearchResultCombiner.INSTANCE);
    }

    @Override
    public Completable updatePost(UUID postId, BoardPostBody boardPostBody) {
        Completable request = this.boardsRestService.updatePost(postId, boardPostBody);
        // An error from the update request is replaced by the Completable that
        // ChatMapper.connectionErrorMapper returns.
        Completable completable = new CompletableResumeNext(request, ChatMapper.connectionErrorMapper).subscribeOn(Schedulers.io());
        return completable;
    }

    @Override
    public Completable uploadAttachments(UUID postId, List<? extends File> attachments) {
        // Each part is built before the request, so every file is read only when the request body
        // is written.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Each file is sent as an "attachments[]" form part.
        for (File file : attachments) {
            String name = file.getName();
            MediaType.Companion companion = MediaType.Companion;
            MediaType mediaType = companion.get("image/*");
            // The form field is "attachments[]", the filename is the file's own name, and the body
            // streams from the file.
            parts.add(MultipartBody.Part.createFormData("attachments[]", name, RequestBody.create(file, mediaType)));
        }
        // All parts are sent in one multipart request to the post's attachments endpoint.
        Completable completable = this.boardsRestService.uploadAttachments(postId, parts).subscribeOn(Schedulers.io());
        return completable;
    }
}
