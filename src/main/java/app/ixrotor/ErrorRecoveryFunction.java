/*
 * RxJava error-handling function that turns an upstream Throwable into a Completable, with two
 * unrelated behaviours chosen by the constructor that built it. Variant 0 records a created post
 * in the post-creation view model and still fails. Variant 1 retries a chat login with a reduced
 * username after a 403 server error and passes every other error through.
 */
package app.ixrotor;

import app.chat.ChatServiceImpl;

import io.reactivex.functions.Function;

import de.miritra.mapp.boards.BoardPostAddAttachmentException;
import de.miritra.mapp.boards.BoardPostBody;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.SetPostId;
import de.miritra.mapp.boards.SetCreatedPost;
import de.miritra.mapp.boards.CreatePostResponse;

import io.reactivex.internal.operators.completable.CompletableError;

import org.gallarel.android.sdk.api.failure.Failure;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ErrorRecoveryFunction implements Function {
    public final int variant;
    /**
     * first, second and third hold the constructor arguments untyped, and apply casts them back
     * according to variant.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ErrorRecoveryFunction(BoardPostBody boardPostBody, BoardPostCreateViewModel boardPostCreateViewModel, CreatePostResponse createPostResponse) {
        this.variant = 0;
        this.first = boardPostBody;
        this.second = boardPostCreateViewModel;
        this.third = createPostResponse;
    }

    public ErrorRecoveryFunction(String username, ChatServiceImpl chatServiceImpl, String password) {
        this.variant = 1;
        this.first = username;
        this.second = chatServiceImpl;
        this.third = password;
    }

    /**
     * The incoming value is cast to Throwable in both branches, so this must be used where the
     * stream hands over its error.
     */
    @Override // app.function.ValueMapper
    public final Object apply(Object value) {
        Completable result;
        switch (this.variant) {
            case 0:
                BoardPostBody boardPostBody = (BoardPostBody) this.first;
                BoardPostCreateViewModel boardPostCreateViewModel = (BoardPostCreateViewModel) this.second;
                CreatePostResponse createPostResponse = (CreatePostResponse) this.third;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(boardPostBody, "$boardPostBody");
                Intrinsics.checkNotNullParameter(boardPostCreateViewModel, "this$0");
                Intrinsics.checkNotNullParameter(createPostResponse, "$createPostResponse");
                Intrinsics.checkNotNullParameter(error, "it");
                // The post is rebuilt from the body's title, content, contact and board, with its
                // two middle fields left null.
                CreatedPersonalPost createdPersonalPost = new CreatedPersonalPost(boardPostBody.title, boardPostBody.content, boardPostBody.contact, null, null, boardPostBody.board);
                // The post id and the created post are stored before returning, so state reflects
                // the created post even though the returned Completable fails.
                boardPostCreateViewModel.applyState(new SetPostId(createPostResponse));
                boardPostCreateViewModel.applyState(new SetCreatedPost(createdPersonalPost));
                // The original error is dropped and BoardPostAddAttachmentException is signalled
                // instead.
                result = new CompletableError(new BoardPostAddAttachmentException());
                return result;
            default:
                String username = (String) this.first;
                ChatServiceImpl chatServiceImpl = (ChatServiceImpl) this.second;
                String password = (String) this.third;
                Throwable error2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(username, "$username");
                Intrinsics.checkNotNullParameter(chatServiceImpl, "this$0");
                Intrinsics.checkNotNullParameter(password, "$password");
                Intrinsics.checkNotNullParameter(error2, "error");
                if (error2 instanceof Failure.ServerError) {
                    Failure.ServerError serverError = (Failure.ServerError) error2;
                    // Only a ServerError whose HTTP code is 403 is retried, once, through
                    // sessionRepository.login. For example, a.b@c is resent as ab, and a username
                    // without "@" only loses its dots.
                    if (serverError.getHttpCode() == 403) {
                        // Retry with the local part of the username, dots removed
                        result = chatServiceImpl.sessionRepository.login(StringsKt.replace(StringsKt.substringBefore(username, "@", username), ".", "", false), password);
                        return result;
                    }
                }
                // Any other failure is re-emitted unchanged as an error Completable.
                result = new CompletableError(error2);
                return result;
        }
    }
}
