/*
 * Groups sixteen stateless RxJava Function mappings in one class. Each is a shared static instance
 * that fixes an integer kind, and apply() branches on that kind and casts its input to the type
 * the branch expects. The mappings turn an optional session into live room summaries, a directory
 * visibility into a public flag, and HTTP failures into login results or typed errors. Others pull
 * single fields out of a configuration, turn a user into an optional profile, and unwrap optionals
 * or lists into values or streams. Several branches return Rx sources instead of plain values.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;
import de.miritra.mapp.auth.LoginResult;
import de.miritra.mapp.chat.roomdetail.NoImageSourceException;
import de.miritra.mapp.chat.start.TargetScreen;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.network.ApiException;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.mapp.network.ValidationFailedException;
import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.config.ClientConfigurationRepository;
import chat.profile.UserProfile;
import chat.profile.UserRepository;
import app.chat.util.ChatUtilsKt;

import org.gallarel.android.sdk.api.session.room.model.RoomDirectoryVisibility;
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;
import org.gallarel.android.sdk.rx.RxSession;
import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.api.session.room.model.RoomSummary;
import org.gallarel.android.sdk.api.util.Optional;

import retrofit2.HttpException;

public final class QueryMapper implements Function {
    /**
     * Kind 3: KeysBackupRepositoryImpl uses it with SingleMap to turn a session into its keys
     * backup service.
     */
    public static final QueryMapper syncState = new QueryMapper(3);

    public static final QueryMapper notificationCountQuery = new QueryMapper(0);
    /**
     * Kind 1: SessionFunction chains it after a room directory visibility lookup.
     */
    public static final QueryMapper publicRoomCheck = new QueryMapper(1);
    public static final QueryMapper sessionCheck = new QueryMapper(2);
    public static final QueryMapper loginErrorMapper = new QueryMapper(4);
    public static final QueryMapper cameraSourceCheck = new QueryMapper(5);
    public static final QueryMapper keysVersionOptional = new QueryMapper(6);
    public static final QueryMapper targetScreen = new QueryMapper(7);
    public static final QueryMapper userProfileMapper = new QueryMapper(8);
    public static final QueryMapper privacyPolicyGetter = new QueryMapper(9);
    public static final QueryMapper themeGetter = new QueryMapper(10);
    public static final QueryMapper pushServerMapper = new QueryMapper(11);
    public static final QueryMapper fileListWrapper = new QueryMapper(12);
    public static final QueryMapper errorToUnauthorized = new QueryMapper(13);
    public static final QueryMapper uploadNew = new QueryMapper(14);
    public static final QueryMapper valueOrThrow = new QueryMapper(15);

    // Selects which mapping apply() performs.
    public final int kind;

    /**
     * The constructor is public, so kinds outside 0 to 15 can be built. apply() treats any such
     * value like 15, because that branch is the final else.
     */
    public QueryMapper(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object value) {
        int i = kind;
        boolean z = false;
        // Stays null unless kind 0 finds a session. That lets the return fall back to a stream of
        // one empty list.
        io.reactivex.Observable<List<RoomSummary>> observable = null;
        if (i == 0) {
            Optional result = (Optional) value;
            Intrinsics.checkNotNullParameter(result, "session");
            org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams build = org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParamsKt.roomSummaryQueryParams(ChatRoomRepositoryImpl.allRoomsQuery);
            Session matrixSession = (Session) result.value;
            if (matrixSession != null) {
                observable = new RxSession(matrixSession).liveRoomSummaries(build);
            }
            // Example: an Optional with no session yields Observable.just(EmptyList.INSTANCE). It
            // emits one empty list and completes, so subscribers still get a first value.
            return observable == null ? io.reactivex.Observable.just(EmptyList.INSTANCE) : observable;
        } else if (i == 1) {
            RoomDirectoryVisibility roomDirectoryVisibility = (RoomDirectoryVisibility) value;
            Intrinsics.checkNotNullParameter(roomDirectoryVisibility, "it");
            // z is always false here, so the result is true only for PUBLIC and false for every
            // other visibility.
            return roomDirectoryVisibility == RoomDirectoryVisibility.PUBLIC ? true : z;
        } else if (i == 2) {
            Optional result2 = (Optional) value;
            Intrinsics.checkNotNullParameter(result2, "it");
            // Kind 2 only reports whether a value is present; the value itself is not read.
            return result2.hasValue();
        } else if (i == 3) {
            Session matrixSession2 = (Session) value;
            Intrinsics.checkNotNullParameter(matrixSession2, "it");
            return matrixSession2.keysBackupService();
        } else if (i == 4) {
            Throwable th = (Throwable) value;
            Intrinsics.checkNotNullParameter(th, "it");
            LoginResult loginResult;
            // Stays 0 for any throwable that is not an HttpException, so such failures fall
            // through to the ConnectionException path.
            int i2 = 0;
            if (th instanceof HttpException) {
                i2 = ((HttpException) th).code();
            }
            // Responses 401 and 404 give a successful INVALID result and 423 gives
            // VALID_SET_PASSWORD. A 422 fails with ValidationFailedException, and every other code
            // fails with ConnectionException wrapping the throwable. Example: a 500 response
            // becomes an error Single carrying ConnectionException.
            if (i2 != 401 && i2 != 404) {
                ApiException exception;
                if (i2 != 422) {
                    if (i2 == 423) {
                        loginResult = LoginResult.VALID_SET_PASSWORD;
                        return io.reactivex.Single.just(loginResult);
                    }
                    exception = new ConnectionException(th);
                } else {
                    exception = new ValidationFailedException(th);
                }
                // The exception is returned inside an error Single, not thrown, so it reaches the
                // stream only when the Single is subscribed.
                return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(exception));
            }
            loginResult = LoginResult.INVALID;
            return io.reactivex.Single.just(loginResult);
        } else if (i == 5) {
            Pair pair = (Pair) value;
            Intrinsics.checkNotNullParameter(pair, "$dstr$intents$cameraFile");
            List list = (List) pair.component1();
            File file = (File) pair.component2();
            // An empty intent list becomes a NoImageSourceException error. Otherwise a new pair
            // with the same list and file is emitted.
            return list.isEmpty() ? new io.reactivex.internal.operators.single.SingleError(io.reactivex.internal.functions.Functions.justCallable(new NoImageSourceException())) : new io.reactivex.internal.operators.single.SingleJust(new Pair(list, file));
        } else if (i == 6) {
            KeysVersionResult keysVersionResult = (KeysVersionResult) value;
            Intrinsics.checkNotNullParameter(keysVersionResult, "it");
            return ChatUtilsKt.toOptional(keysVersionResult);
        } else if (i != 7) {
            if (i == 8) {
                User user = (User) value;
                User emptyUser = UserRepository.EMPTY_USER;
                Intrinsics.checkNotNullParameter(user, "user");
                String str = user.firstName;
                // A profile is built only when both firstName and lastName are non-null. Otherwise
                // the result is an empty optional. The fifth profile field is always null.
                if (str != null) {
                    String displayName = user.lastName;
                    if (displayName != null) {
                        return ChatUtilsKt.toOptional(new UserProfile(user.title, str, displayName, user.avatarDownload, null, user.avatarName));
                    }
                }
                return ChatUtilsKt.toOptional(null);
            } else if (i == 9) {
                // Kinds 9 to 11 each read one field of the configuration. Only kind 11 replaces a
                // null value, with an empty string.
                ClientConfiguration clientConfiguration = (ClientConfiguration) value;
                ClientConfiguration clientConfiguration2 = ClientConfigurationRepository.defaultConfiguration;
                Intrinsics.checkNotNullParameter(clientConfiguration, "configuration");
                return clientConfiguration.privacyPolicy;
            } else if (i == 10) {
                ClientConfiguration clientConfiguration3 = (ClientConfiguration) value;
                ClientConfiguration clientConfiguration4 = ClientConfigurationRepository.defaultConfiguration;
                Intrinsics.checkNotNullParameter(clientConfiguration3, "configuration");
                return clientConfiguration3.theme;
            } else if (i == 11) {
                ClientConfiguration clientConfiguration5 = (ClientConfiguration) value;
                ClientConfiguration clientConfiguration6 = ClientConfigurationRepository.defaultConfiguration;
                Intrinsics.checkNotNullParameter(clientConfiguration5, "configuration");
                String str2 = clientConfiguration5.matrixPushServer;
                return str2 == null ? "" : str2;
            } else if (i == 12) {
                List list2 = (List) value;
                Intrinsics.checkNotNullParameter(list2, "files");
                // Emits each file of the list as its own item and then completes; an empty list
                // completes with no items.
                return new io.reactivex.internal.operators.observable.ObservableFromIterable<>(list2);
            } else if (i == 13) {
                Throwable th2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(th2, "it");
                // Only 401 and 403 become UnauthorizedException, a different set from kind 4's 401
                // and 404. Any other status, and any throwable that is not HTTP, becomes
                // ConnectionException. Both come back as a failing Completable, not a thrown
                // exception.
                if (th2 instanceof HttpException) {
                    HttpException httpException = (HttpException) th2;
                    if (httpException.code() == 401 || httpException.code() == 403) {
                        return new io.reactivex.internal.operators.completable.CompletableError(new UnauthorizedException(th2));
                    }
                }
                return new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(th2));
            } else if (i == 14) {
                // Kind 14 casts straight to Uploader with no null check and returns whatever
                // upload(UploadState.NEW) gives.
                return ((Uploader) value).upload(UploadState.NEW);
            } else {
                Optional result4 = (Optional) value;
                Intrinsics.checkNotNullParameter(result4, "it");
                Object obj = result4.value;
                // An empty optional fails here, so a stream using valueOrThrow errors instead of
                // emitting null.
                Intrinsics.checkNotNull(obj);
                return obj;
            }
        } else {
            Boolean bool2 = (Boolean) value;
            Intrinsics.checkNotNullParameter(bool2, "loggedIn");
            // Example: true maps to ROOM_LIST and false maps to NONE.
            return bool2.booleanValue() ? TargetScreen.ROOM_LIST : TargetScreen.NONE;
        }
    }
}
