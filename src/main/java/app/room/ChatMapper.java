/*
 * Packs twenty-one unrelated mapping functions into one RxJava Function class, chosen by the kind
 * value given at construction. The shared static instances cover kinds 0 to 20 and can be passed
 * to operators directly. apply casts its input to the type each kind expects. It returns either a
 * reactive source (Single, Observable, Completable), a plain value or map, or a ready-made error
 * source. Several kinds turn network Throwables into app exceptions by HTTP status code, and
 * others cover a missing session or an empty attachment list.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;
import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.mapp.auth.AlreadyRequestedException;
import de.miritra.mapp.auth.UserNotFoundException;
import de.miritra.mapp.boards.BoardPostAddAttachmentException;
import de.miritra.mapp.chat.roomdetail.NoImageSourceException;
import de.miritra.mapp.chat.roomdetail.NoVideoSourceException;
import de.miritra.mapp.chat.user.AppUser;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.core.DownloadException;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.ResourceNotFoundException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.mapp.network.ValidationFailedException;
import de.miritra.mapp.news.VideoIncompleteException;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.net.ProtocolException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;
import org.gallarel.android.sdk.rx.RxSession;


import retrofit2.HttpException;

import app.chat.util.ChatUtilsKt;
import app.ui.callback.CallbackAdapter;
import chat.profile.UserProfile;

public final class ChatMapper implements io.reactivex.functions.Function {
    /**
     * There is one shared instance per kind from 0 to 20. A kind outside that range falls into the
     * default branch, just like kind 20.
     */
    public static final ChatMapper profileInfoSource = new ChatMapper(0);
    public static final ChatMapper accessTokenSource = new ChatMapper(1);
    public static final ChatMapper roomsQuery = new ChatMapper(2);
    public static final ChatMapper liveRoomSummary = new ChatMapper(3);
    public static final ChatMapper activeSessionRooms = new ChatMapper(4);
    public static final ChatMapper keysBackupSync = new ChatMapper(5);
    public static final ChatMapper httpErrorMapper = new ChatMapper(6);
    public static final ChatMapper connectionErrorMapper = new ChatMapper(7);
    public static final ChatMapper attachmentErrorMapper = new ChatMapper(8);
    public static final ChatMapper notFoundErrorMapper = new ChatMapper(9);
    public static final ChatMapper attachmentGetter = new ChatMapper(10);
    public static final ChatMapper imageSourceCheck = new ChatMapper(11);
    public static final ChatMapper videoSourceCheck = new ChatMapper(12);
    public static final ChatMapper keysVersionMapper = new ChatMapper(13);
    public static final ChatMapper userMapper = new ChatMapper(14);
    public static final ChatMapper userListMapper = new ChatMapper(15);
    public static final ChatMapper clientConfigGetter = new ChatMapper(16);
    public static final ChatMapper appNameGetter = new ChatMapper(17);
    public static final ChatMapper unauthorizedErrorMapper = new ChatMapper(18);
    public static final ChatMapper downloadErrorMapper = new ChatMapper(19);
    public static final ChatMapper dateFromLong = new ChatMapper(20);

    // Selects which of the mappings above this instance performs.
    public final int kind;

    public ChatMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // result stays null unless a branch assigns it. Kind 14 also passes it, still null, as the
        // fallback for a missing avatar.
        Object result = null;
        switch (this.kind) {
            // Maps a Session to a Single that fetches the profile info of the session's own user.
            // The Single then maps that info through a SwitchMapper bound to the same session.
            case 0: {
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) obj;
                RxSession rxSession = new RxSession(session);
                String userId = session.getUserId();
                io.reactivex.Single profileInfo = rxSession.getProfileInfo(userId);
                SwitchMapper switchMapper = new SwitchMapper(session);
                return new io.reactivex.internal.operators.single.SingleMap<>(profileInfo, switchMapper);
            }
            case 1: {
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) obj;
                // Returns the session's content URL resolver itself, not a reactive source.
                return session.contentUrlResolver();
            }
            case 2: {
                org.gallarel.android.sdk.api.util.Optional sessionOptional = (org.gallarel.android.sdk.api.util.Optional) obj;
                // The summary query is rebuilt from ChatRoomRepositoryImpl.allRoomsQuery on every
                // call.
                org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams query = org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParamsKt.roomSummaryQueryParams(ChatRoomRepositoryImpl.allRoomsQuery);
                // Without a session, or if the query call yields null, the result falls back to
                // Observable.just over an empty list, so this case never returns null.
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) sessionOptional.value;
                if (session != null) {
                    result = new RxSession(session).liveRoomSummaries(query);
                }
                if (result == null) {
                    result = io.reactivex.Observable.just(EmptyList.INSTANCE);
                }
                return result;
            }
            // Maps a Room to an Observable of that room's live summary through the RxRoom wrapper.
            case 3: {
                org.gallarel.android.sdk.api.session.room.Room room = (org.gallarel.android.sdk.api.session.room.Room) obj;
                org.gallarel.android.sdk.rx.RxRoom rxRoom = new org.gallarel.android.sdk.rx.RxRoom(room);
                io.reactivex.Observable observable = rxRoom.liveRoomSummary();
                return observable;
            }
            case 4: {
                org.gallarel.android.sdk.api.util.Optional sessionOptional = (org.gallarel.android.sdk.api.util.Optional) obj;
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) sessionOptional.value;
                // With a session, it clears that session's cache and, when that completes, runs
                // ChatTask kind 2. That task starts sync, in foreground mode if the process
                // lifecycle is at least STARTED.
                if (session != null) {
                    result = ChatSessionRepositoryImpl.clearCache(session)
                            .doOnComplete(new ChatTask(session));
                }
                // With no session this returns CompletableEmpty.INSTANCE instead of null.
                if (result == null) {
                    result = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                return result;
            }
            case 5: {
                org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService keysBackupService = (org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService) obj;
                // Wraps the key backup service in a CallbackAdapter and uses it as the
                // ObservableCreate source. What gets emitted is decided by that adapter once
                // subscribed.
                CallbackAdapter callbackAdapter = new CallbackAdapter(keysBackupService);
                ObservableCreate observableCreate = new ObservableCreate(callbackAdapter);
                return observableCreate;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                // A non-HTTP error gets code 0. That code matches none of the checks below, so it
                // becomes a ConnectionException.
                int code = error instanceof HttpException ? ((HttpException) error).code() : 0;
                // Codes map as follows: 400 gives AlreadyRequestedException, 404 gives
                // UserNotFoundException, 422 gives ValidationFailedException, and anything else
                // gives ConnectionException. For example, an HttpException with code 500 yields
                // CompletableError(ConnectionException). The original error is kept as the cause
                // in every case.
                return code != 400 ? code != 404 ? code != 422 ? new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(error)) : new io.reactivex.internal.operators.completable.CompletableError(new ValidationFailedException(error)) : new io.reactivex.internal.operators.completable.CompletableError(new UserNotFoundException(error)) : new io.reactivex.internal.operators.completable.CompletableError(new AlreadyRequestedException(error));
            }
            case 7: {
                Throwable it = (Throwable) obj;
                // Only HTTP 422 becomes ValidationFailedException. Every other error, HTTP or not,
                // becomes ConnectionException.
                if (it instanceof HttpException && ((HttpException) it).code() == 422) {
                    return new io.reactivex.internal.operators.completable.CompletableError(new ValidationFailedException(it));
                }
                return new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(it));
            }
            case 8: {
                // Ignores its input and fails with a new BoardPostAddAttachmentException each
                // time.
                return new io.reactivex.internal.operators.completable.CompletableError(new BoardPostAddAttachmentException());
            }
            case 9: {
                Throwable it = (Throwable) obj;
                // Status 404 becomes ResourceNotFoundException. Every other code, including 0 for
                // non-HTTP errors, becomes ConnectionException.
                int code = it instanceof HttpException ? ((HttpException) it).code() : 0;
                if (code == 404) {
                    return new io.reactivex.internal.operators.completable.CompletableError(new ResourceNotFoundException(it));
                }
                return new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(it));
            }
            case 10: {
                KeysRestoreState outcome = (KeysRestoreState) obj;
                // The input must be a KeysRestoreState.Imported, otherwise this cast throws
                // ClassCastException. Its result field is returned.
                return ((KeysRestoreState.Imported) outcome).result;
            }
            case 11: {
                Pair pair = (Pair) obj;
                List list = (List) pair.component1();
                File file = (File) pair.component2();
                // An empty source list fails the Single with NoImageSourceException. Otherwise the
                // same list and file are emitted again in a new Pair.
                if (list.isEmpty()) {
                    return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new NoImageSourceException()));
                }
                return new io.reactivex.internal.operators.single.SingleJust<>(new Pair<>(list, file));
            }
            case 12: {
                Pair pair2 = (Pair) obj;
                List list2 = (List) pair2.component1();
                File file2 = (File) pair2.component2();
                // Same check as kind 11, but an empty list fails with NoVideoSourceException.
                if (list2.isEmpty()) {
                    return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new NoVideoSourceException()));
                }
                return new io.reactivex.internal.operators.single.SingleJust<>(new Pair<>(list2, file2));
            }
            case 13: {
                KeysVersionResult keysVersionResult = (KeysVersionResult) obj;
                // Passes the keys version result through ChatUtilsKt.toOptional, so downstream
                // receives the wrapped form rather than the raw result.
                return ChatUtilsKt.toOptional(keysVersionResult);
            }
            case 14: {
                User user = (User) obj;
                String avatarDownload = user.avatarDownload;
                // When avatarDownload is null, result is passed instead, and it is still null at
                // this point.
                return ChatUtilsKt.toOptional(avatarDownload != null ? avatarDownload : result);
            }
            case 15: {
                Iterable iterable = (List) obj;
                // The map is presized from the list size, or 10 when the size can't be taken, and
                // never below 16. For example, 30 users give a capacity of 41, while 2 users give
                // 3, which is raised to 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                // Keys are the string form of each user id. If two users share an id, the later
                // profile replaces the earlier one but keeps the key's first insertion position.
                for (Object element : iterable) {
                    AppUser appUser = (AppUser) element;
                    String id = appUser.getId().toString();
                    linkedHashMap.put(id, new UserProfile(appUser.title, appUser.firstName, appUser.lastName, appUser.avatarDownload, appUser.matrixId, appUser.avatarName));
                }
                return linkedHashMap;
            }
            case 16: {
                ClientConfiguration clientConfiguration = (ClientConfiguration) obj;
                // Returns the configuration's logo field unchanged.
                return clientConfiguration.logo;
            }
            case 17: {
                ClientConfiguration configuration = (ClientConfiguration) obj;
                // A null supportApiUrl or supportToken is replaced by an empty string, so the
                // returned Pair never holds null.
                String supportApiUrl = configuration.supportApiUrl;
                String str = "";
                if (supportApiUrl == null) {
                    supportApiUrl = "";
                }
                String supportToken = configuration.supportToken;
                if (supportToken != null) {
                    str = supportToken;
                }
                return new Pair<>(supportApiUrl, str);
            }
            case 18: {
                Throwable it = (Throwable) obj;
                boolean isHttpError = it instanceof HttpException;
                // Status 401 becomes UnauthorizedException and 422 becomes
                // ValidationFailedException. Everything else, including non-HTTP errors, becomes
                // ConnectionException.
                return (isHttpError && ((HttpException) it).code() == 401) ? new io.reactivex.internal.operators.completable.CompletableError(new UnauthorizedException(it)) : (isHttpError && ((HttpException) it).code() == 422) ? new io.reactivex.internal.operators.completable.CompletableError(new ValidationFailedException(it)) : new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(it));
            }
            case 19: {
                Throwable error = (Throwable) obj;
                // A DownloadException whose parent is a ProtocolException is swapped for a
                // VideoIncompleteException. Any other error passes through unchanged into the
                // ObservableError.
                if ((error instanceof DownloadException) && (((DownloadException) error).getParent() instanceof ProtocolException)) {
                    error = new VideoIncompleteException();
                }
                return new io.reactivex.internal.operators.observable.ObservableError<>(io.reactivex.internal.functions.Functions.justCallable(error));
            }
            default: {
                // Kind 20 and any unknown kind ignore the input and return the current date and
                // time.
                Calendar calendar = Calendar.getInstance();
                return calendar.getTime();
            }
        }
    }
}
