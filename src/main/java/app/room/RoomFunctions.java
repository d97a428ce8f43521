/*
 * Packs many small RxJava mapping functions into one class. Each shared static instance stores an
 * index, and apply switches on that index to cast its input and run the matching conversion. The
 * conversions cover session lookups, turning HTTP failures into app exceptions wrapped in error
 * sources, filtering and sorting room lists, reading user and configuration fields, and building
 * the navigation "more" entries. Index 18 and any index without its own case fall through to the
 * availability mapping.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;
import de.miritra.mapp.auth.AlreadyRegisteredException;
import de.miritra.mapp.boards.BoardPostDeleteAttachmentException;
import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.client.ClientConfiguration;
import de.miritra.mapp.navigationmore.NavigationMoreItem;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.ValidationFailedException;
import de.miritra.mapp.timetrack.UsersAvailability;
import de.miritra.staffice.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse;
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;

import retrofit2.HttpException;

import navigation.NavigationMoreEntry;
import timetrack.UserStatus;

public final class RoomFunctions implements io.reactivex.functions.Function {

    /**
     * Each constant is created once and shared. Its index must match a case in apply, otherwise it
     * silently runs the default branch.
     */
    public static final RoomFunctions GET_SESSION_ID = new RoomFunctions(0);

    public static final RoomFunctions SESSION_TO_PUBLIC_ROOMS = new RoomFunctions(1);
    public static final RoomFunctions PUBLIC_ROOMS_RESPONSE_TO_LIST = new RoomFunctions(2);
    public static final RoomFunctions UNWRAP_VALUE = new RoomFunctions(3);
    public static final RoomFunctions HTTP_ERROR_TO_RESULT = new RoomFunctions(4);
    public static final RoomFunctions DELETE_ATTACHMENT_ERROR = new RoomFunctions(5);
    public static final RoomFunctions VALIDATION_ERROR_TO_RESULT = new RoomFunctions(6);
    public static final RoomFunctions KEYS_VERSION_TO_STATE = new RoomFunctions(7);
    public static final RoomFunctions ARCHIVED_ROOMS_FILTER = new RoomFunctions(8);
    public static final RoomFunctions ACTIVE_ROOMS_FILTER = new RoomFunctions(9);
    public static final RoomFunctions USER_ID = new RoomFunctions(10);
    public static final RoomFunctions USER_NAME = new RoomFunctions(11);
    public static final RoomFunctions CONFIG_PRIMARY = new RoomFunctions(12);
    public static final RoomFunctions CONFIG_SECONDARY = new RoomFunctions(13);
    public static final RoomFunctions ERROR_TO_CONNECTION_RESULT = new RoomFunctions(14);
    public static final RoomFunctions NAVIGATION_MORE_ITEMS = new RoomFunctions(15);
    public static final RoomFunctions CHAT_STATE_ENABLED = new RoomFunctions(16);
    public static final RoomFunctions LONG_TO_PAIR = new RoomFunctions(17);
    public static final RoomFunctions USERS_AVAILABILITY_TO_MODELS = new RoomFunctions(18);

    /**
     * Selects the branch taken in apply and stays fixed for the life of the instance.
     */
    public final int index;

    public RoomFunctions(final int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object o) {
        // The input is cast without a check, so using an instance in a stream of the wrong element
        // type throws ClassCastException when apply runs.
        switch (index) {
            case 0: {
                final org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) o;
                return session.fileService();
            }
            case 1: {
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) o;
                // Returns a Single rather than a plain value, so this function belongs in a
                // flatMap. The Single's response is then mapped by index 2 into the room list.
                io.reactivex.Single matrixSingle = ChatRoomRepositoryImpl.publicRooms(
                        session);
                return new io.reactivex.internal.operators.single.SingleMap<>(matrixSingle, PUBLIC_ROOMS_RESPONSE_TO_LIST);
            }
            case 2: {
                PublicRoomsResponse it = (PublicRoomsResponse) o;
                List it2 = it.chunk;
                // A response with a null chunk yields an empty list, never null.
                return it2 == null ? EmptyList.INSTANCE : it2;
            }
            case 3: {
                org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService it = (org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService) o;
                // Yields the backup service's enabled flag as a Boolean.
                return it.isEnabled();
            }
            case 4: {
                Throwable it = (Throwable) o;
                // Errors that are not HTTP errors keep code 0 and fall to the default branch.
                int code = 0;
                if (it instanceof HttpException) {
                    code = ((HttpException) it).code();
                }
                // Example: HTTP 409 becomes AlreadyRegisteredException, 422 becomes
                // ValidationFailedException, and 500 or a socket error becomes
                // ConnectionException. Each wraps the original error and is returned as a failing
                // Single, which suits onErrorResumeNext.
                switch (code) {
                    case 409: {
                        return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new AlreadyRegisteredException(it)));
                    }
                    case 422: {
                        return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new ValidationFailedException(it)));
                    }
                    default: {
                        return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new ConnectionException(it)));
                    }
                }
            }
            case 5: {
                Throwable it = (Throwable) o;
                // Every error, whatever its type, is replaced by
                // BoardPostDeleteAttachmentException, and the original error is not kept as its
                // cause.
                return new io.reactivex.internal.operators.completable.CompletableError(new BoardPostDeleteAttachmentException());
            }
            case 6: {
                Throwable it = (Throwable) o;
                // Works like index 4 but has no 409 case: only 422 maps to validation, so a 409
                // here becomes ConnectionException.
                int code = it instanceof HttpException ? ((HttpException) it).code() : 0;
                return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(code == 422 ? new ValidationFailedException(it) : new ConnectionException(it)));
            }
            case 7: {
                KeysVersionResult it;
                it = (KeysVersionResult) o;
                return app.chat.util.ChatUtilsKt.toOptional(it); }
            case 8: {
                List rooms = (List) o;
                Iterable roomsToFilter = rooms;
                ArrayList filtered = new ArrayList();
                for (Object element : roomsToFilter) {
                    RoomItem room = (RoomItem) element;
                    // A room counts as archived when it is a joined direct chat with no other
                    // members.
                    boolean archived = room.isDirect && room.membership == Membership.JOIN && room.otherMemberIds.isEmpty();
                    if (archived) filtered.add(element);
                }
                // sortedWith returns a new list ordered by RoomTimestampComparator and leaves the
                // filtered list unchanged.
                return kotlin.collections.CollectionsKt.sortedWith(filtered, new RoomTimestampComparator<>());
            }
            case 9: {
                Iterable rooms = (List) o;
                Iterable roomsToFilter = rooms;
                ArrayList filtered = new ArrayList();
                for (Object element : roomsToFilter) {
                    RoomItem room = (RoomItem) element;
                    // Active means joined and either a non-direct room or a direct chat that still
                    // has another member. Together with index 8, this splits joined rooms into two
                    // disjoint sets; rooms with any other membership appear in neither.
                    boolean active =
                            room.membership == Membership.JOIN && !room.isDirect ||
                                    room.isDirect && room.membership == Membership.JOIN && !room.otherMemberIds.isEmpty();
                    if (active) filtered.add(element);
                }
                return kotlin.collections.CollectionsKt.sortedWith(filtered, new RoomTimestampComparator<>());
            }
            case 10: {
                User user = (User) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "it");
                return user.termsAccepted;
            }
            case 11: {
                User user = (User) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "it");
                return user.chatState;
            }
            case 12: {
                ClientConfiguration configuration = (ClientConfiguration) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.imprint;
            }
            case 13: {
                ClientConfiguration configuration = (ClientConfiguration) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
                return configuration.termsOfUse;
            }
            case 14: {
                Throwable e = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
                // Completable counterpart of index 6: HTTP 422 gives ValidationFailedException,
                // and any other error gives ConnectionException.
                if (e instanceof HttpException && ((HttpException) e).code() == 422)
                    return new io.reactivex.internal.operators.completable.CompletableError(new ValidationFailedException(e));
                return new io.reactivex.internal.operators.completable.CompletableError(new ConnectionException(e));
            }
            case 15: {
                List clientModules = (List) o;
                ArrayList destination = new ArrayList();
                // Counts the entries placed before; only modules after the third are listed here.
                int first = 1;
                if (clientModules.contains("chat")) {
                    first = 2;
                }
                if (clientModules.contains("time_tracker")) {
                    first++;
                }
                if (clientModules.contains("boards")) {
                    first++;
                }
                // Example: with chat, time_tracker and boards enabled, first reaches 4, so contact
                // is listed. With only chat, first is 2, so contact is skipped and raises first to
                // 3, document is skipped and raises it to 4, and sick_note is listed.
                if (clientModules.contains("contact")) {
                    if (first > 3) {
                        destination.add(new NavigationMoreEntry(R.drawable.ic_contact, R.string.contact, NavigationMoreItem.CONTACTS));
                    }
                    first++;
                }
                if (clientModules.contains("document")) {
                    if (first > 3) {
                        destination.add(new NavigationMoreEntry(R.drawable.ic_sops, R.string.sops, NavigationMoreItem.DOCUMENTS));
                    }
                    first++;
                }
                // sick_note is the last module checked against first, so first is not advanced
                // after it.
                if (clientModules.contains("sick_note")) {
                    if (first > 3) {
                        destination.add(new NavigationMoreEntry(R.drawable.ic_doctors_note, R.string.doctors_note, NavigationMoreItem.DOCTORS_NOTE));
                    }
                }
                // From here on no slot check applies. Support is listed whenever its module is
                // present, and the settings and three legal entries are added for every input, in
                // this order.
                if (clientModules.contains("support")) {
                    destination.add(new NavigationMoreEntry(R.drawable.ic_support, R.string.help, NavigationMoreItem.SUPPORT));
                }
                destination.add(new NavigationMoreEntry(R.drawable.ic_settings, R.string.settings, NavigationMoreItem.SETTINGS));
                destination.add(new NavigationMoreEntry(R.drawable.ic_static_content, R.string.terms_of_use, NavigationMoreItem.TERMS_OF_USE));
                destination.add(new NavigationMoreEntry(R.drawable.ic_static_content, R.string.privacy_policy, NavigationMoreItem.PRIVACY_POLICY));
                destination.add(new NavigationMoreEntry(R.drawable.ic_static_content, R.string.legal_notice, NavigationMoreItem.LEGAL_NOTICE));
                return destination;
            }
            case 16: {
                ChatState it = (ChatState) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // True only for ACTIVATED; every other chat state maps to false.
                return it == ChatState.ACTIVATED;
            }
            case 17: {
                Long it = (Long) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The first element of the pair is left null, and only the second element carries
                // the number.
                return new Pair(null, it);
            }
            // Reached for index 18 and for any other index that has no case of its own.
            default: {
                UsersAvailability usersAvailability = (UsersAvailability) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usersAvailability, "it");
                Iterable users = usersAvailability.users;
                ArrayList statuses = new ArrayList();
                for (Object item : users) {
                    final de.miritra.mapp.timetrack.User user = (de.miritra.mapp.timetrack.User) item;
                    // Copies each availability user field by field into a UserStatus, keeping the
                    // input order.
                    UserStatus userStatus = new UserStatus(user.userId, user.firstName, user.lastName, user.isAvailable, user.pause, user.breakUntil);
                    statuses.add(userStatus);
                }
                // toList returns a separate read-only copy of the list built above.
                return kotlin.collections.CollectionsKt.toList(statuses);
            }
        }
    }
}
