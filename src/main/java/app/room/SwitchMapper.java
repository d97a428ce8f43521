/*
 * Implements one RxJava mapping Function whose behaviour is fixed by the constructor overload:
 * each overload captures an object and stores a distinct case number, and apply dispatches on it.
 * In each branch, apply casts both the captured object and the incoming item to the types that
 * case expects, so mixing them up fails with ClassCastException. Depending on the case, apply
 * builds plain values such as a User, ChatFile or survey, or returns Completables, Observables and
 * Maybes for room actions, sign-out, uploads, downloads and searches. Case 21 creates a second
 * mapper for case 22, which joins a survey with its question list.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;
import app.chat.action.SuspendRoomActionKt;
import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.chat.GetCurrentBackupVersionCallback;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListViewModel;
import de.miritra.mapp.contact.ContactSearchListViewModel;
import de.miritra.mapp.core.AppLifecycleObserver;
import de.miritra.mapp.core.DownloadException;
import de.miritra.mapp.core.FileDownloader;
import de.miritra.mapp.news.NewsSearchListViewModel;
import de.miritra.mapp.news.VideoIncompleteException;
import de.miritra.mapp.sops.SopDocumentSearchViewModel;

import kotlin.jvm.functions.Function2;
import app.chat.action.SuspendRoomAction;
import kotlin.jvm.functions.Function1;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService;
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent;
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent;
import org.gallarel.android.sdk.api.session.user.model.User;
import org.gallarel.android.sdk.api.util.Optional;
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams;
import org.gallarel.android.sdk.api.session.room.Room;
import app.chat.roomdetail.ChatFile;
import kotlin.collections.CollectionsKt;
import app.di.DownloadProgress;
import app.valdenor.FileDeleter;
import app.valdenor.SickNoteApi;
import app.valdenor.SickNoteUploader;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import app.password.ChangePasswordViewModel;
import app.password.LoginViewModel;
import app.push.PushRepository;
import app.push.PushStateAction;
import kotlinx.coroutines.rx2.RxCompletableKt;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.rx2.RxSingleKt;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import org.gallarel.android.sdk.api.session.Session;
import app.survey.SurveyItem;
import app.survey.SurveyRepositoryImpl;
import app.survey.SurveyWithQuestions;
import kotlin.Unit;
import news.NewsDocumentDownload;
import news.NewsDocumentService;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Triple;

import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.rx.RxSession;

/**
 * Shared mapping function; the constructor used selects which mapping {@link #apply} performs.
 */
public final class SwitchMapper implements Function {
    /**
     * Selects the branch of apply; the constructors assign every value from 0 to 23 exactly once,
     * and 23 falls to the default branch.
     */
    public final int caseId;
    /**
     * Object captured at construction that the chosen branch casts back to its specific type; for
     * case 17 it may be a null Integer.
     */
    public final Object target;

    /**
     * Overloads are chosen by the static type of the argument, so passing a bare null needs a cast
     * to reach the intended case.
     */
    public SwitchMapper(ChatSessionRepositoryImpl chatSessionRepositoryImpl) {
        this.caseId = 6;
        this.target = chatSessionRepositoryImpl;
    }

    public SwitchMapper(ChatRoomDetailViewModel chatRoomDetailViewModel) {
        this.caseId = 11;
        this.target = chatRoomDetailViewModel;
    }

    public SwitchMapper(ChatRoomListViewModel chatRoomListViewModel) {
        this.caseId = 12;
        this.target = chatRoomListViewModel;
    }

    public SwitchMapper(ContactSearchListViewModel contactSearchListViewModel) {
        this.caseId = 13;
        this.target = contactSearchListViewModel;
    }

    public SwitchMapper(AppLifecycleObserver appLifecycleObserver) {
        this.caseId = 14;
        this.target = appLifecycleObserver;
    }

    public SwitchMapper(NewsSearchListViewModel newsSearchListViewModel) {
        this.caseId = 18;
        this.target = newsSearchListViewModel;
    }

    public SwitchMapper(SopDocumentSearchViewModel sopDocumentSearchViewModel) {
        this.caseId = 20;
        this.target = sopDocumentSearchViewModel;
    }

    public SwitchMapper(TimelineEvent chatEvent) {
        this.caseId = 5;
        this.target = chatEvent;
    }

    public SwitchMapper(Function1 valueMapper) {
        this.caseId = 23;
        this.target = valueMapper;
    }

    public SwitchMapper(Function2 callbackRoomAction) {
        this.caseId = 2;
        this.target = callbackRoomAction;
    }

    public SwitchMapper(SuspendRoomAction suspendRoomAction) {
        this.caseId = 4;
        this.target = suspendRoomAction;
    }

    public SwitchMapper(SickNoteUploader sickNoteUploader) {
        this.caseId = 15;
        this.target = sickNoteUploader;
    }

    /**
     * A null expected size makes every finished download in case 17 count as incomplete, because
     * the size check needs a non-null value.
     */
    public SwitchMapper(Integer num) {
        this.caseId = 17;
        this.target = num;
    }

    public SwitchMapper(NewsDocumentService newsDocumentService) {
        this.caseId = 16;
        this.target = newsDocumentService;
    }

    public SwitchMapper(PushTokenManager pushTokenManager) {
        this.caseId = 1;
        this.target = pushTokenManager;
    }

    public SwitchMapper(KeysBackupRepositoryImpl keysBackupRepositoryImpl) {
        this.caseId = 7;
        this.target = keysBackupRepositoryImpl;
    }

    public SwitchMapper(PushRepository pushRepository) {
        this.caseId = 19;
        this.target = pushRepository;
    }

    public SwitchMapper(Session matrixSession) {
        this.caseId = 0;
        this.target = matrixSession;
    }

    public SwitchMapper(CreateRoomParams roomCreationParams) {
        this.caseId = 3;
        this.target = roomCreationParams;
    }

    public SwitchMapper(MessageContent messageContent) {
        this.caseId = 10;
        this.target = messageContent;
    }

    public SwitchMapper(ChangePasswordViewModel changePasswordViewModel) {
        this.caseId = 8;
        this.target = changePasswordViewModel;
    }

    public SwitchMapper(LoginViewModel loginViewModel) {
        this.caseId = 9;
        this.target = loginViewModel;
    }

    public SwitchMapper(SurveyItem surveyItem) {
        this.caseId = 22;
        this.target = surveyItem;
    }

    public SwitchMapper(SurveyRepositoryImpl surveyRepositoryImpl) {
        this.caseId = 21;
        this.target = surveyRepositoryImpl;
    }

    /**
     * Both the chosen branch and its input type come from how this mapper was built;
     * FileNotFoundException comes from the directory check in case 16.
     */
    @Override
    public final Object apply(Object input) throws DownloadException, FileNotFoundException {
        String avatarUrl;
        String displayName;
        Object captured = this.target;
        switch (this.caseId) {
            case 0:
                // Builds a User for the session's own id from a profile map; a missing key or a
                // non-string value, for example a numeric displayname, becomes null instead of
                // failing the cast.
                String userId = ((Session) captured).getMyUserId();
                Object displayNameValue = ((Map) input).get("displayname");
                if (displayNameValue instanceof String) {
                    displayName = (String) displayNameValue;
                } else {
                    displayName = null;
                }
                Object avatarValue = ((Map) input).get("avatar_url");
                if (avatarValue instanceof String) {
                    avatarUrl = (String) avatarValue;
                } else {
                    avatarUrl = null;
                }
                return new User(userId, displayName, avatarUrl);
            case 1:
                return ((PushTokenManager) captured).register((String) input);
            case 2:
                // An empty Optional means there is no room. The returned Completable then completes
                // at once without running the action. Cases 4 and 6 behave the same way.
                Room room = (Room) ((Optional) input).value;
                if (room != null) {
                    return ChatRoomRepositoryImpl.runRoomAction(room, (Function2) captured);
                }
                return CompletableEmpty.INSTANCE;
            case 3:
                // The parameters are fixed while the session comes from the stream, so each
                // emitted session starts a separate room creation through the Rx wrapper.
                return new RxSession((Session) input).createRoom((CreateRoomParams) captured);
            case 4:
                Room actionRoom = (Room) ((Optional) input).value;
                if (actionRoom != null) {
                    // The coroutine-backed Completable is cold, so the suspend action runs on the
                    // room only when it is subscribed.
                    return RxCompletableKt.rxCompletable(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, SuspendRoomActionKt.onRoom((SuspendRoomAction) captured, actionRoom));
                }
                return CompletableEmpty.INSTANCE;
            case 5:
                // Deferred: the action runs on each subscription with the incoming room and the
                // captured event, not when apply is called.
                return new CompletableFromAction(new ActionRunnable((Room) input, (TimelineEvent) captured));
            case 6:
                Session matrixSession = (Session) ((Optional) input).value;
                if (matrixSession != null) {
                    // doOnComplete runs the follow-up task only after sign-out completes, not when
                    // it errors.
                    return ((ChatSessionRepositoryImpl) captured).signOut(matrixSession).doOnComplete(new ChatTask((ChatSessionRepositoryImpl) captured));
                }
                return CompletableEmpty.INSTANCE;
            case 7:
                // Turns the backup service's current-version callback into a Maybe that is driven
                // when subscribed.
                return new MaybeCreate<>(new LambdaCallbacks(new GetCurrentBackupVersionCallback((KeysBackupService) input), 1));
            case 8:
                // Cases 8 and 9 differ only in the view model type; each runs its action with the
                // emitted integer when the Completable is subscribed.
                return new CompletableFromAction(new ActionRunnable((ChangePasswordViewModel) captured, (Integer) input));
            case 9:
                return new CompletableFromAction(new ActionRunnable((LoginViewModel) captured, (Integer) input));
            case 10:
                String mimeType = ((MessageWithAttachmentContent) captured).getMimeType();
                // A null MIME type throws NullPointerException here rather than producing a
                // ChatFile without a type.
                Objects.requireNonNull(mimeType);
                return new ChatFile((File) input, mimeType, null);
            case 11:
                // Deletion runs synchronously inside apply, before the returned empty Completable
                // is ever subscribed; an entry that is not a String fails the cast.
                Iterator it = ((List) input).iterator();
                while (it.hasNext()) {
                    ((ChatRoomDetailViewModel) captured).getLocalFileUtils().get().deleteFile(new File((String) it.next()));
                }
                return CompletableEmpty.INSTANCE;
            case 12:
                List<RoomItem> list = (List) input;
                // The size is only a capacity hint. The result always has exactly one Unit
                // per input item, whether the item was an invite or not.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (RoomItem roomItem : list) {
                    // Joins are fire-and-forget: each subscription is handed to the view model and
                    // not awaited, so the Unit list is returned before any join finishes.
                    if (roomItem.membership == Membership.INVITE) {
                        ((ChatRoomListViewModel) captured).addSubscription(RoomService.DefaultImpls.joinRoom$default(((ChatRoomListViewModel) captured).getRoomRepository(), roomItem.id, null, 2, null).subscribe());
                    }
                    arrayList.add(Unit.INSTANCE);
                }
                return arrayList;
            case 13:
                // Cases 13, 18 and 20 pass the query string to their view model's repository
                // search and return its result unchanged.
                return ((ContactSearchListViewModel) captured).getRepository().searchByName((String) input);
            case 14:
                // Only a true input waits on sync; false completes at once without touching the
                // sync repository.
                if (!((Boolean) input).booleanValue()) {
                    return CompletableEmpty.INSTANCE;
                }
                // firstOrError takes the first sync state and errors if the stream ends without
                // one; the error reaches the observer's callback and still propagates, and
                // ignoreElement drops the state value.
                return ((AppLifecycleObserver) captured).syncRepository.observeSyncState().firstOrError().doOnError(new CallbackConsumer((AppLifecycleObserver) captured)).ignoreElement();
            case 15:
                Triple triple = (Triple) input;
                // The triple is unpacked by position (file, then key, then iv); key and iv are
                // sent as text/plain parts and the file part has no media type.
                File file = (File) triple.component1();
                String key = (String) triple.component2();
                String iv = (String) triple.component3();
                MediaType textPlain = MediaType.parse("text/plain");
                SickNoteApi sickNoteApi = ((SickNoteUploader) captured).restService;
                okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
                // doFinally runs a FileDeleter built on the local file once the upload completes,
                // fails or is disposed.
                return new CompletableDoFinally(sickNoteApi.postSickNote(bodyFactory.create(file, (MediaType) null), bodyFactory.create(key, textPlain), bodyFactory.create(iv, textPlain)), new FileDeleter(file, 1));
            case 16:
                NewsDocumentService documentService = (NewsDocumentService) captured;
                NewsDocumentDownload download = (NewsDocumentDownload) input;
                FileDownloader fileDownloader = documentService.fileDownloader.get();
                File documentDir = documentService.documentDir;
                String extension;
                // A null MIME type throws NullPointerException in the string switch; any type not
                // listed, for example text/plain, gets no extension.
                switch (download.mimeType) {
                    case "application/pdf":
                        extension = ".pdf";
                        break;
                    case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                        extension = ".pptx";
                        break;
                    case "application/vnd.ms-powerpoint":
                        extension = ".ppt";
                        break;
                    case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                        extension = ".docx";
                        break;
                    case "application/vnd.ms-excel":
                        extension = ".xls";
                        break;
                    case "application/msword":
                        extension = ".doc";
                        break;
                    case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                        extension = ".xlsx";
                        break;
                    default:
                        extension = "";
                        break;
                }
                // For example, a title Report with application/pdf becomes Report.pdf.
                String documentName = download.title + extension;
                // The name comes from the download title, so it is checked before downloading, and
                // a name that resolves outside the document directory, such as one with ../
                // segments, is rejected.
                requireInsideDirectory(documentDir, documentName);
                return fileDownloader.download(documentDir, documentName, download.url);
            case 17:
                DownloadProgress progress = (DownloadProgress) input;
                // Progress events pass through unchanged until the download reports that it is
                // done.
                if (!progress.done) {
                    return new ObservableJust<>(progress);
                }
                long size = progress.bytesRead;
                Integer expectedSize = (Integer) captured;
                // bytesRead is narrowed to int before the comparison, so 1048576 bytes matches an
                // expected 1048576, but a size beyond the int range wraps first.
                if (expectedSize != null && expectedSize.intValue() == ((int) size)) {
                    return new ObservableJust<>(progress);
                }
                // The download ended with an unexpected size: discard the partial file.
                progress.file.delete();
                // The failure is delivered as the stream's error rather than thrown from apply.
                return new ObservableError<>(Functions.justCallable(new VideoIncompleteException()));
            case 18:
                return ((NewsSearchListViewModel) captured).getRepository().searchNews((String) input);
            case 19:
                PushRepository pushRepository = (PushRepository) captured;
                // Registers the token with the installation id on the io scheduler; the push state
                // action runs only when registration completes.
                return pushRepository.restService.get().registerGcmDevice((String) input, pushRepository.getInstallationId()).subscribeOn(Schedulers.io()).doOnComplete(new PushStateAction(pushRepository, 2));
            case 20:
                return ((SopDocumentSearchViewModel) captured).getRepository().search((String) input);
            case 21:
                SurveyItem survey = (SurveyItem) input;
                // Each question list the DAO emits is combined with this survey by a nested
                // case-22 mapper that captures the survey.
                return new ObservableMap<>(((SurveyRepositoryImpl) captured).surveyQuestionsDao.questionsForSurvey(survey.itemId), new SwitchMapper(survey));
            case 22:
                SurveyItem surveyItem = (SurveyItem) captured;
                // Copies the survey's id, name, result flag and vote flag, and takes the question
                // list from the input.
                return new SurveyWithQuestions(surveyItem.itemId, surveyItem.itemName, surveyItem.showResult, surveyItem.voted, (List) input);
            default:
                // This branch is reached only through caseId 23. An empty Optional stays empty, and
                // the mapper is never called with null.
                Object content = ((Optional) input).value;
                if (content == null) {
                    return new Optional<>(null);
                }
                return new Optional<>(((Function1) captured).invoke(content));
        }
    }

    /**
     * Both paths are made canonical, which resolves . and .. segments, so a name such as ../x is
     * judged by where it really points and not by its text.
     */
    private static void requireInsideDirectory(File directory, String name) throws FileNotFoundException {
        try {
            String basePath = directory.getCanonicalPath();
            // The trailing separator keeps a sibling such as /docs-old from passing as inside
            // /docs.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            String targetPath = new File(directory, name).getCanonicalPath();
            if (!targetPath.startsWith(prefix)) {
                throw new FileNotFoundException(name);
            }
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O errors during canonicalisation are reported as FileNotFoundException with
            // the original as cause, so callers see only the exception apply declares.
            FileNotFoundException notFound = new FileNotFoundException(name);
            notFound.initCause(e);
            throw notFound;
        }
    }
}
