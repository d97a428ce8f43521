package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl$getRooms$1$query$1;
import de.miritra.chat.ChatSessionRepositoryImpl$clearCacheAndRestartSync$1$1$1;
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
import org.gallarel.android.sdk.rx.RxRoom$liveRoomSummary$1;
import org.gallarel.android.sdk.rx.RxSession;
import org.gallarel.android.sdk.rx.RxSession$getProfileInfo$1;

import q7.StepKt;

import retrofit2.HttpException;

import app.chat.util.ChatUtilsKt;
import app.ui.callback.CallbackAdapter;
import chat.profile.UserProfile;

/**
 * Each shared instance fixes a kind at construction, and apply switches on it, so each constant's
 * number must match its case below.
 */
public final class ChatMapper implements ja.f_2 {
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

    /**
     * Any kind not listed in the switch, including the ones past 19, falls to the default branch,
     * which ignores the input and returns the current time.
     */
    public ChatMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Object result = null;
        switch (this.kind) {
            case 0: {
                re.a_2 session = (re.a_2) obj;
                RxSession rxSession = new RxSession(session);
                // Profile info is fetched for the session's own user id, taken from session.I().
                String userId = session.I();
                fa.p_2 profileInfo = wc.b_2.r(null, new RxSession$getProfileInfo$1(rxSession, userId, null), 1);
                SwitchMapper switchMapper = new SwitchMapper(session);
                return new sa.e_2<>(profileInfo, switchMapper);
            }
            case 1: {
                re.a_2 session = (re.a_2) obj;
                return session.B();
            }
            case 2: {
                ug.e_2 sessionOptional = (ug.e_2) obj;
                lf.d_2 query = lf.e_2.t(ChatRoomRepositoryImpl$getRooms$1$query$1.INSTANCE);
                // Without a session, or if the query call yields null, the result falls back to
                // fa.k_2.m over an empty list, so this case never returns null.
                re.a_2 session = (re.a_2) sessionOptional.a;
                if (session != null) {
                    result = new RxSession(session).a(query);
                }
                if (result == null) {
                    result = fa.k_2.m(EmptyList.INSTANCE);
                }
                return result;
            }
            case 3: {
                lf.a_2 room = (lf.a_2) obj;
                jl.b_2 rxRoom = new jl.b_2(room);
                fa.k_2 observable = ak.e_2.g(rd.d_2.L(rd.d_2.b(rxRoom.a.m()), new RxRoom$liveRoomSummary$1(rxRoom)));
                return new io.reactivex.internal.operators.observable.e_2<>(observable, RoomMappers.summaryMapper);
            }
            case 4: {
                ug.e_2 sessionOptional = (ug.e_2) obj;
                re.a_2 session = (re.a_2) sessionOptional.a;
                if (session != null) {
                    // Only when a session is present does it run the clear-and-restart call,
                    // chained through f with a ChatTask built from that session (kind 2).
                    result = h7.b_2.A(null, new ChatSessionRepositoryImpl$clearCacheAndRestartSync$1$1$1(session, null), 1)
                            .f(new ChatTask(session));
                }
                // With no session this returns oa.b_2.l instead of null.
                if (result == null) {
                    result = oa.b_2.l;
                }
                return result;
            }
            case 5: {
                ye.a_2 keysBackupService = (ye.a_2) obj;
                CallbackAdapter callbackAdapter = new CallbackAdapter(keysBackupService);
                ObservableCreate observableCreate = new ObservableCreate(callbackAdapter);
                return observableCreate;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                // Non-HTTP errors get code 0 and so end up as ConnectionException. Codes map 400
                // to AlreadyRequested, 404 to UserNotFound, 422 to ValidationFailed and anything
                // else, such as 500, to Connection.
                int code = error instanceof HttpException ? ((HttpException) error).code() : 0;
                return code != 400 ? code != 404 ? code != 422 ? new oa.c_2(new ConnectionException(error)) : new oa.c_2(new ValidationFailedException(error)) : new oa.c_2(new UserNotFoundException(error)) : new oa.c_2(new AlreadyRequestedException(error));
            }
            case 7: {
                Throwable it = (Throwable) obj;
                // Only 422 is singled out; every other HTTP code, 404 included, becomes
                // ConnectionException.
                if (it instanceof HttpException && ((HttpException) it).code() == 422) {
                    return new oa.c_2(new ValidationFailedException(it));
                }
                return new oa.c_2(new ConnectionException(it));
            }
            case 8: {
                // The incoming value is ignored; every failure becomes the same
                // BoardPostAddAttachmentException, which carries no cause.
                return new oa.c_2(new BoardPostAddAttachmentException());
            }
            case 9: {
                Throwable it = (Throwable) obj;
                int code = it instanceof HttpException ? ((HttpException) it).code() : 0;
                if (code == 404) {
                    return new oa.c_2(new ResourceNotFoundException(it));
                }
                return new oa.c_2(new ConnectionException(it));
            }
            case 10: {
                Outcome outcome = (Outcome) obj;
                // This assumes a Success; any other Outcome throws ClassCastException here.
                return ((Outcome.Success) outcome).value;
            }
            case 11: {
                Pair pair = (Pair) obj;
                List list = (List) pair.component1();
                File file = (File) pair.component2();
                // An empty source list becomes a NoImageSourceException; otherwise the list and
                // file are passed on unchanged as a new Pair.
                if (list.isEmpty()) {
                    return new sa.d_2<>(new la.a_2.h_2<>(new NoImageSourceException()), 0);
                }
                return new sa.d_2<>(new Pair<>(list, file));
            }
            case 12: {
                Pair pair2 = (Pair) obj;
                List list2 = (List) pair2.component1();
                File file2 = (File) pair2.component2();
                // Same rule as kind 11, but with NoVideoSourceException.
                if (list2.isEmpty()) {
                    return new sa.d_2<>(new la.a_2.h_2<>(new NoVideoSourceException()), 0);
                }
                return new sa.d_2<>(new Pair<>(list2, file2));
            }
            case 13: {
                KeysVersionResult keysVersionResult = (KeysVersionResult) obj;
                return ChatUtilsKt.toOptional(keysVersionResult);
            }
            case 14: {
                User user = (User) obj;
                String avatarDownload = user.getAvatarDownload();
                // result is still null here, so a missing avatar download turns into
                // toOptional(null).
                return ChatUtilsKt.toOptional(avatarDownload != null ? avatarDownload : result);
            }
            case 15: {
                Iterable iterable = (List) obj;
                // Capacity is never below 16.
                int capacity = StepKt.n(yb.i_2.C(iterable, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                // Insertion order follows the list. A repeated id overwrites the earlier profile
                // but keeps the first one's position.
                for (Object element : iterable) {
                    AppUser appUser = (AppUser) element;
                    String id = appUser.getId().toString();
                    linkedHashMap.put(id, new UserProfile(appUser.getTitle(), appUser.getFirstName(), appUser.getLastName(), appUser.getAvatarDownload(), appUser.getMatrixId(), appUser.getAvatarName()));
                }
                return linkedHashMap;
            }
            case 16: {
                ClientConfiguration clientConfiguration = (ClientConfiguration) obj;
                return clientConfiguration.getLogo();
            }
            case 17: {
                ClientConfiguration configuration = (ClientConfiguration) obj;
                String supportApiUrl = configuration.getSupportApiUrl();
                // A missing support URL or token becomes an empty string, so the returned Pair
                // never holds null.
                String str = "";
                if (supportApiUrl == null) {
                    supportApiUrl = "";
                }
                String supportToken = configuration.getSupportToken();
                if (supportToken != null) {
                    str = supportToken;
                }
                return new Pair<>(supportApiUrl, str);
            }
            case 18: {
                Throwable it = (Throwable) obj;
                boolean isHttpError = it instanceof HttpException;
                // 401 becomes Unauthorized and 422 becomes ValidationFailed. Non-HTTP errors and
                // all other codes become ConnectionException.
                return (isHttpError && ((HttpException) it).code() == 401) ? new oa.c_2(new UnauthorizedException(it)) : (isHttpError && ((HttpException) it).code() == 422) ? new oa.c_2(new ValidationFailedException(it)) : new oa.c_2(new ConnectionException(it));
            }
            case 19: {
                Throwable error = (Throwable) obj;
                // A DownloadException whose parent is a ProtocolException is replaced by
                // VideoIncompleteException, which does not keep the original error.
                if ((error instanceof DownloadException) && (((DownloadException) error).getParent() instanceof ProtocolException)) {
                    error = new VideoIncompleteException();
                }
                return new ra.b_2<>(new la.a_2.h_2<>(error), 1);
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                return calendar.getTime();
            }
        }
    }
}
