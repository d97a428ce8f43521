/*
 * Packs a deferred call into an RxJava Action. Each constructor stores a receiver and one argument
 * as Object and fixes an integer kind. run() later switches on that kind, casts both fields back
 * and makes one call on the receiver. The fields are final, so an instance performs the same call
 * every time it runs. The calls delete a failed timeline echo, start a session sync, change a
 * password, store a theme, insert a chat file record, delete a picture file, open a document,
 * apply a news state change, or update a repository to remove a download id.
 */
package app.room;

import app.chat.ChatFileRecord;
import app.valdenor.PictureStorage;
import app.password.ChangePasswordViewModel;
import app.password.LoginViewModel;
import password.PasswordViewModel;
import de.miritra.mapp.sops.SopRepositoryImpl;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;
import de.miritra.mapp.news.NewsDetailViewModel;
import de.miritra.mapp.sops.RemoveDownloadId;
import de.miritra.mapp.news.NewsListViewModel;
import de.miritra.mapp.news.LikeCommentSuccessReducer;
import de.miritra.mapp.news.NewsSearchListViewModel;
import de.miritra.mapp.news.LikeCommentSuccess;
import de.miritra.mapp.sops.SopDocumentListViewModel;

import io.reactivex.functions.Action;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Action {
    /**
     * The value handed to the call in run(). Its runtime type is fixed by the constructor that set
     * kind, and the cast in the matching case relies on that pairing.
     */
    public final Object argument;
    /**
     * The receiver of the call in run(), except for kind 6. There it is a String file name and
     * argument is the receiver.
     */
    public final Object target;
    // Selects which deferred action run() performs.
    public final int kind;

    /**
     * Kind numbers do not follow constructor order. Each constructor's value must equal the case
     * label in run() that expects its receiver and argument types.
     */
    public ActionRunnable(SopDocumentListViewModel target, UUID argument) {
        this.target = target;
        this.argument = argument;
        kind = 10;

    }

    public ActionRunnable(NewsListViewModel target, UUID argument) {
        this.target = target;
        this.argument = argument;
        kind = 8;

    }

    public ActionRunnable(NewsDetailViewModel target, UUID argument) {
        this.target = target;
        this.argument = argument;
        kind = 7;

    }

    public ActionRunnable(ChatRoomDetailViewModel target, ChatFileRecord argument) {
        this.target = target;
        this.argument = argument;
        kind = 5;

    }

    /**
     * Kind 0: run() hands this event back to this room's deleteFailedEcho.
     */
    public ActionRunnable(org.gallarel.android.sdk.api.session.room.Room target, org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent argument) {
        this.target = target;
        this.argument = argument;
        kind = 0;

    }

    public ActionRunnable(LoginViewModel target, Integer argument) {
        this.target = target;
        this.argument = argument;
        kind = 4;

    }

    public ActionRunnable(PasswordViewModel target, String argument) {
        this.target = target;
        this.argument = argument;
        kind = 2;

    }

    /**
     * Kind 11 has no case label of its own, so run() reaches it through default.
     */
    public ActionRunnable(SopRepositoryImpl target, UUID argument) {
        this.target = target;
        this.argument = argument;
        kind = 11;

    }

    public ActionRunnable(ChangePasswordViewModel target, Integer argument) {
        this.target = target;
        this.argument = argument;
        kind = 3;

    }

    public ActionRunnable(NewsSearchListViewModel target, UUID argument) {
        this.target = target;
        this.argument = argument;
        kind = 9;

    }

    public ActionRunnable(ChatSessionRepositoryImpl target, org.gallarel.android.sdk.api.session.Session argument) {
        this.target = target;
        this.argument = argument;
        kind = 1;

    }

    /**
     * This is the only constructor whose target is not the receiver. The name is not checked here
     * and may be null, in which case run() does nothing for it.
     */
    public ActionRunnable(String target, PictureStorage argument) {
        this.target = target;
        this.argument = argument;
        kind = 6;

    }

    /**
     * Runs the stored call on the calling thread. Before the call, checkNotNullParameter fails on
     * a null receiver or argument. The one exception is kind 6's String target, which run() tests
     * itself.
     */
    @Override
    public final void run() {
        // Kind numbers must match the constructors. Any value not handled by a case falls to
        // default, which casts target to SopRepositoryImpl. Only the constructor that sets
        // kind 11 is meant to reach it.
        switch (kind) {
            case 0:
                org.gallarel.android.sdk.api.session.room.Room attachmentSender = (org.gallarel.android.sdk.api.session.room.Room) target;
                org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent chatEvent = (org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent) argument;
                // Both checks run before deleteFailedEcho, so a null room or event stops run()
                // before the room is touched.
                Intrinsics.checkNotNullParameter(attachmentSender, "$room");
                Intrinsics.checkNotNullParameter(chatEvent, "$event");
                attachmentSender.deleteFailedEcho(chatEvent);
                return;
            case 1:
                ChatSessionRepositoryImpl chatSessionRepositoryImpl = (ChatSessionRepositoryImpl) target;
                org.gallarel.android.sdk.api.session.Session matrixSession = (org.gallarel.android.sdk.api.session.Session) argument;
                Intrinsics.checkNotNullParameter(chatSessionRepositoryImpl, "this$0");
                Intrinsics.checkNotNullParameter(matrixSession, "$session");
                chatSessionRepositoryImpl.startSync(matrixSession);
                return;
            case 2:
                PasswordViewModel passwordViewModel = (PasswordViewModel) target;
                String str = (String) argument;
                Intrinsics.checkNotNullParameter(passwordViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$newPassword");
                // The first argument is the value read from the preference returned by getState().
                // The result preference is set to TRUE only after changePassword returns, so a
                // throwing changePassword leaves it unchanged.
                passwordViewModel.changePassword((String) ((com.f2prateek.rx.preferences2.Preference) passwordViewModel.getState()).get(), str);
                ((com.f2prateek.rx.preferences2.Preference) passwordViewModel.getResult()).set(Boolean.TRUE);
                return;
            case 3:
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) target;
                Integer num = (Integer) argument;
                Intrinsics.checkNotNullParameter(changePasswordViewModel, "this$0");
                Intrinsics.checkNotNullParameter(num, "$it");
                // Kinds 3 and 4 both store the Integer theme through a client repository. Kind 3
                // reaches it through getClientRepository(), kind 4 through the clientRepository
                // field.
                changePasswordViewModel.getClientRepository().storeTheme(num);
                return;
            case 4:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                Integer num2 = (Integer) argument;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(num2, "$it");
                loginViewModel.clientRepository.storeTheme(num2);
                return;

            case 5:
                ChatRoomDetailViewModel chatRoomDetailViewModel = (ChatRoomDetailViewModel) target;
                ChatFileRecord chatFileRecord = (ChatFileRecord) argument;
                Intrinsics.checkNotNullParameter(chatRoomDetailViewModel, "this$0");
                Intrinsics.checkNotNullParameter(chatFileRecord, "$localChatFile");
                // run() returns void, so no result of insert reaches whoever runs this Action.
                chatRoomDetailViewModel.getLocalChatFileDao().insert(chatFileRecord);
                return;
            case 6:
                String str2 = (String) target;
                PictureStorage pictureStorage = (PictureStorage) argument;
                Intrinsics.checkNotNullParameter(pictureStorage, "this$0");
                // A null name skips the lookup. exists() is tested first, so delete() is only
                // called on a file that was present at the check.
                if (str2 != null) {
                    File t = pictureStorage.getFile(str2);
                    if (t.exists()) {
                        t.delete();
                    }
                }
                return;
            case 7:
                NewsDetailViewModel newsDetailViewModel = (NewsDetailViewModel) target;
                UUID uuid = (UUID) argument;
                int i2= NewsDetailViewModel.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(newsDetailViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid, "$id");
                // Kinds 7 and 10 open the document with the id through that view model's
                // openDocument.
                newsDetailViewModel.openDocument(uuid);
                return;

            case 8:

                NewsListViewModel newsListViewModel = (NewsListViewModel) target;
                UUID uuid2 = (UUID) argument;
                Intrinsics.checkNotNullParameter(newsListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid2, "$newId");
                // Kinds 8 and 9 both pass the id to applyState but wrap it differently:
                // LikeCommentSuccessReducer here, LikeCommentSuccess in case 9.
                newsListViewModel.applyState(new LikeCommentSuccessReducer(uuid2));
                return;

            case 9:
                NewsSearchListViewModel newsSearchListViewModel = (NewsSearchListViewModel) target;
                UUID uuid3 = (UUID) argument;
                int i4 = NewsSearchListViewModel.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(newsSearchListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid3, "$newId");
                newsSearchListViewModel.applyState(new LikeCommentSuccess(uuid3));
                return;
            case 10:
                SopDocumentListViewModel sopDocumentListViewModel = (SopDocumentListViewModel) target;
                UUID uuid4 = (UUID) argument;
                Intrinsics.checkNotNullParameter(sopDocumentListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid4, "$id");
                sopDocumentListViewModel.openDocument(uuid4);
                return;
            default:
                // The id is wrapped in RemoveDownloadId and given to update().
                SopRepositoryImpl sopDocumentBaseViewModel = (SopRepositoryImpl) target;
                UUID uuid5 = (UUID) argument;
                Intrinsics.checkNotNullParameter(sopDocumentBaseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuid5, "$id");
                sopDocumentBaseViewModel.update(new RemoveDownloadId(uuid5));
                return;

        }
    }

}
