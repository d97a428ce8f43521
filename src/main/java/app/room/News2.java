/*
 * Holds fourteen shared RxJava mapping functions in one class, each picked by the kind number of a
 * static instance. They unwrap the current session or its user id, build live room member queries,
 * sum unread notification counts and turn network failures into app-level exception types. They
 * also check that image sources exist, filter and sort room members, and read the modules, theme
 * and server from the client configuration. An instance keeps no state beyond its kind, so the
 * constants can be shared across streams.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;
import de.miritra.mapp.chat.roomdetail.NoImageSourceException;
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.mapp.network.ValidationFailedException;
import de.miritra.mapp.sync.Changes;
import de.miritra.staffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.chat.roomdetail.TimestampComparator;
import app.config.ClientConfigurationRepository;

import kotlin.Pair;

import org.gallarel.android.sdk.api.query.QueryStringValue;

import retrofit2.HttpException;

public final class News2 implements io.reactivex.functions.Function {

    /**
     * Kind 0: turns an Optional of a session into the Session itself, failing if the Optional is
     * empty.
     */
    public static final News2 REQUIRE_SESSION = new News2(0);

    public static final News2 LIVE_ROOM_MEMBERS = new News2(1);

    /**
     * Kind 2: turns room summaries into the total of their notification counts.
     */
    public static final News2 SUM_SUMMARY_COUNTS = new News2(2);

    public static final News2 SUMMARY_VALUE = new News2(3);

    /**
     * Kind 4: turns an Optional of a session into an Optional of its user id.
     */
    public static final News2 SESSION_STRING = new News2(4);

    /**
     * Kind 5: turns an error into a failing Completable chosen by HTTP status, covering both 401
     * and 422.
     */
    public static final News2 MAP_ERROR = new News2(5);

    /**
     * Kind 6: turns a pair of intents and a camera file into a Single that fails when there are no
     * intents.
     */
    public static final News2 IMAGE_SOURCES = new News2(6);

    /**
     * Kind 7: like kind 5 but without the 401 case.
     */
    public static final News2 MAP_VALIDATION_ERROR = new News2(7);

    /**
     * Kind 8: turns a member list into a sorted list without admin accounts.
     */
    public static final News2 FILTER_ADMIN_MEMBERS = new News2(8);

    public static final News2 CONFIGURATION_SETTINGS = new News2(9);

    /**
     * Kind 10: turns a configuration into an Observable of its theme style resource.
     */
    public static final News2 CONFIGURATION_THEME = new News2(10);

    public static final News2 CONFIGURATION_LABEL = new News2(11);

    /**
     * Kind 12: like kind 5 but without the 422 case.
     */
    public static final News2 MAP_AUTH_ERROR = new News2(12);

    public static final News2 PASS_CHANGES = new News2(13);
    /**
     * Selects the branch in apply; values above 12 fall to the default branch, which passes
     * Changes through.
     */
    public final int kind;

    /**
     * Any int is accepted; unknown kinds behave like kind 13.
     */
    public News2(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                // PushTokenManager.register uses REQUIRE_SESSION to turn the first observed value
                // into a Session.
                org.gallarel.android.sdk.api.util.Optional optionalSession = (org.gallarel.android.sdk.api.util.Optional) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionalSession, "it");
                Object result = optionalSession.value;
                // A missing session fails here with the message "Session not available", before
                // the cast to org.gallarel.android.sdk.api.session.Session is reached.
                Objects.requireNonNull(result, "Session not available");
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) result;
                return session;
            case 1:
                org.gallarel.android.sdk.api.session.room.Room room = (org.gallarel.android.sdk.api.session.room.Room) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(room, "room");
                // The query content comes from ChatRoomRepositoryImpl.activeMembersQuery, not from
                // the room.
                kotlin.jvm.functions.Function1 init = ChatRoomRepositoryImpl.activeMembersQuery;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(init, "init");
                org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams builder = new org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams();
                // init must fill the builder before its display name and memberships are read for the
                // query.
                init.invoke(builder);
                org.gallarel.android.sdk.api.session.room.members.RoomMemberQueryParams queryParams = builder;
                org.gallarel.android.sdk.rx.RxRoom rxRoom = new org.gallarel.android.sdk.rx.RxRoom(room);
                // Returns a live Observable of members rather than a snapshot.
                return rxRoom.liveRoomMembers(queryParams);
            case 2:
                List summaries = (List) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaries, "summaries");
                // Sums notificationCount over all summaries: for counts 2, 0 and 5 the result is
                // 7, and an empty list gives 0.
                int i = 0;
                // Because the cast is unchecked, a list element of another type fails with
                // ClassCastException during the loop.
                for (org.gallarel.android.sdk.api.session.room.model.RoomSummary summary : (Iterable<org.gallarel.android.sdk.api.session.room.model.RoomSummary>) summaries) {
                    i += summary.notificationCount;
                }
                return Integer.valueOf(i);
            case 3:
                org.gallarel.android.sdk.api.session.room.model.RoomSummary roomSummary = (org.gallarel.android.sdk.api.session.room.model.RoomSummary) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomSummary, "summary");
                // Passes on only the typing users of the summary.
                return roomSummary.typingUsers;
            case 4:
                org.gallarel.android.sdk.api.util.Optional sessionOptional = (org.gallarel.android.sdk.api.util.Optional) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionOptional, "session");
                org.gallarel.android.sdk.api.session.Session currentSession = (org.gallarel.android.sdk.api.session.Session) sessionOptional.value;
                // With no session, or when I() gives null, this returns an empty wrapper.
                if (currentSession != null) {
                    // The user id is wrapped in an Optional so the stream can tell a signed-in
                    // user from no user.
                    String value = currentSession.getUserId();
                    if (value != null) {
                        return new org.gallarel.android.sdk.api.util.Optional<>(value);
                    }
                }
                return new org.gallarel.android.sdk.api.util.Optional<>(null);
            case 5:
                Throwable error = (Throwable) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                io.reactivex.Completable completableError;
                // HTTP 401 becomes UnauthorizedException and 422 becomes
                // ValidationFailedException. Any other HTTP code, and any non-HTTP throwable,
                // becomes ConnectionException. Each branch wraps the original error.
                if ((error instanceof HttpException) && ((HttpException) error).code() == 401) {
                    Throwable unauthorizedException = new UnauthorizedException(error);
                    // CompletableError signals the wrapped exception to each subscriber without
                    // emitting anything.
                    completableError = new io.reactivex.internal.operators.completable.CompletableError(unauthorizedException);
                    return completableError;
                } else if ((error instanceof HttpException) && ((HttpException) error).code() == 422) {
                    Throwable validationFailedException = new ValidationFailedException(error);
                    completableError = new io.reactivex.internal.operators.completable.CompletableError(validationFailedException);
                    return completableError;
                } else {
                    Throwable connectionException = new ConnectionException(error);
                    completableError = new io.reactivex.internal.operators.completable.CompletableError(connectionException);
                    return completableError;
                }
            case 6:
                Pair pair = (Pair) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$intents$cameraFile");
                List intents = (List) pair.component1();
                // component1 and component2 are the intents list and the camera file, in that
                // order.
                File cameraFile = (File) pair.component2();
                io.reactivex.Single imageSources;
                // If there are no image-picking intents, the Single fails with
                // NoImageSourceException. Otherwise the same intents and camera file are emitted
                // again as a new Pair.
                if (intents.isEmpty()) {
                    // justCallable supplies the same exception instance to every subscriber.
                    imageSources = new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new NoImageSourceException()));
                    return imageSources;
                }
                imageSources = new io.reactivex.internal.operators.single.SingleJust<>(new Pair<>(intents, cameraFile));
                return imageSources;
            case 7:
                Throwable failure = (Throwable) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "it");
                io.reactivex.Completable completableError2;
                // Non-HTTP failures count as code 0 here, so only an HTTP 422 becomes
                // ValidationFailedException; a 401 or any other failure becomes
                // ConnectionException.
                if ((failure instanceof HttpException ? ((HttpException) failure).code() : 0) == 422) {
                    Throwable validationFailedException2 = new ValidationFailedException(failure);
                    completableError2 = new io.reactivex.internal.operators.completable.CompletableError(validationFailedException2);
                    return completableError2;
                }
                Throwable connectionException2 = new ConnectionException(failure);
                completableError2 = new io.reactivex.internal.operators.completable.CompletableError(connectionException2);
                return completableError2;
            case 8:
                List members = (List) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(members, "members");
                ArrayList arrayList = new ArrayList();
                for (Object member : members) {
                    // Drops members whose user id starts with the admin prefix in the code. The
                    // match is case-sensitive because ignoreCase is false. The remaining members
                    // keep their list order until sorting.
                    if (!kotlin.text.StringsKt.startsWith(((org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary) member).userId, "@matrixadmin", false)) {
                        arrayList.add(member);
                    }
                }
                TimestampComparator comparator = new TimestampComparator<>();
                // sortedWith returns a new list sorted by TimestampComparator and leaves the
                // filtered list unchanged.
                return kotlin.collections.CollectionsKt.sortedWith(arrayList, comparator);
            case 9:
                ClientConfiguration clientConfiguration = (ClientConfiguration) t;
                ClientConfiguration defaultConfiguration = ClientConfigurationRepository.defaultConfiguration;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfiguration, "configuration");
                // Returns the configured modules as they are.
                return clientConfiguration.modules;
            case 10:
                int themeRes;
                clientConfiguration = (ClientConfiguration) t;
                defaultConfiguration = ClientConfigurationRepository.defaultConfiguration;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfiguration, "configuration");
                // Theme numbers 0 to 9 map to style resources, for example 3 to PurpleTheme; any
                // other number returns null instead of an Observable.
                switch (clientConfiguration.theme) {
                    case 0:
                        themeRes = R.style.AppTheme;
                        break;
                    case 1:
                        themeRes = R.style.GreenTheme;
                        break;
                    case 2:
                        themeRes = R.style.TurquoiseTheme;
                        break;
                    case 3:
                        themeRes = R.style.PurpleTheme;
                        break;
                    case 4:
                        themeRes = R.style.BlueTheme;
                        break;
                    case 5:
                        themeRes = R.style.RedTheme;
                        break;
                    case 6:
                        themeRes = R.style.PinkTheme;
                        break;
                    case 7:
                        themeRes = R.style.OrangeTheme;
                        break;
                    case 8:
                        themeRes = R.style.YellowTheme;
                        break;
                    case 9:
                        themeRes = R.style.BlackTheme;
                        break;
                    default:
                        return null;
                }
                // The chosen style is wrapped in a one-item Observable.
                return io.reactivex.Observable.just(themeRes);
            case 11:
                clientConfiguration = (ClientConfiguration) t;
                defaultConfiguration = ClientConfigurationRepository.defaultConfiguration;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfiguration, "configuration");
                // A missing server address becomes an empty string, so this branch never returns
                // null.
                return clientConfiguration.matrixServer != null ? clientConfiguration.matrixServer : "";
            case 12:
                Throwable exception = (Throwable) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "e");
                // Only HTTP 401 becomes UnauthorizedException; every other failure, including 422,
                // becomes ConnectionException.
                if ((exception instanceof HttpException) && ((HttpException) exception).code() == 401) {
                    Throwable unauthorizedException2 = new UnauthorizedException(exception);
                    completableError2 = new io.reactivex.internal.operators.completable.CompletableError(unauthorizedException2);
                } else {
                    Throwable connectionException3 = new ConnectionException(exception);
                    completableError2 = new io.reactivex.internal.operators.completable.CompletableError(connectionException3);
                }
                return completableError2;
            default:
                Changes changes = (Changes) t;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changes, "it");
                // Passes the Changes value through unchanged after the null check.
                return changes;
        }
    }
}
