/*
 * Maps, filters and merges values for data streams, database setup, schema migration and activity
 * results through one class whose shared instances each fix a kind. Each interface method switches
 * on kind independently, so a constant is only meaningful for the interface whose cases mention
 * its kind. apply reads a database path, rethrows an open timeout or reads one long from a cursor;
 * test filters statuses or booleans; combine merges post lists with an avatar, pairs chat state
 * with a flag or filters rooms by a query. The DynamicRealmObject apply resets timestamps,
 * rewrites stored session data or sets a hidden flag. targetSdkVersion, toRealmObjects and
 * onActivityResult ignore kind.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import androidx.activity.result.ActivityResultCallback;

import app.ixrotor.PostListItem;
import app.common.Values;
import app.db.SqlDatabase;
import app.di.BaseState;
import app.function.Function;
import app.logging.Logger;
import app.mapping.Converters;
import app.persistence.EventStore;
import app.realm.model.RoomMemberSummary;
import app.rx.Combiner;
import app.rx.Filter;
import app.state.Status;
import app.store.RealmStore;
import app.text.TextChecks;
import app.text.TextSearch;
import app.transport.PayloadEncoding;
import app.ui.FilterOwner;
import app.util.Checks;
import app.version.LibraryVersions;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import de.miritra.mapp.boards.BoardPostListViewModel;
import de.miritra.mapp.chat.available.AvailableChatRoomSearchViewModel;
import de.miritra.mapp.chat.available.AvailableRoom;
import de.miritra.mapp.chat.image.ChatImagePreviewFragment;
import de.miritra.mapp.chat.user.ChatState;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.gallarel.android.sdk.api.session.room.model.VersioningState;
import org.gallarel.android.sdk.internal.crypto.model.OlmInboundGroupSessionWrapper;
import org.gallarel.androidsdk.crypto.data.MXOlmInboundGroupSession2;

// One class for several callbacks; kind selects the behaviour.
public final class MixedCallback implements Function, EventStore.Function, LibraryVersions.Extractor, Filter, Combiner,
        ActivityResultCallback, RealmObjectSchema.Function, RealmStore.Mapper {
    /**
     * Instances hold no state beyond kind and can be shared; passing one to an interface whose
     * switch lacks its kind runs that method's default branch.
     */
    public static final MixedCallback DATABASE_PATH = new MixedCallback(0);
    public static final MixedCallback READ_FIRST_LONG = new MixedCallback(1);
    public static final MixedCallback OPEN_TIMEOUT = new MixedCallback(2);
    public static final MixedCallback TARGET_SDK_VERSION = new MixedCallback(3);
    public static final MixedCallback MAP_MEMBER_SUMMARY = new MixedCallback(4);
    public static final MixedCallback IS_STATUS_ACTIVE = new MixedCallback(5);
    public static final MixedCallback IS_TRUE = new MixedCallback(6);
    public static final MixedCallback ADD_AVATAR_TO_POSTS = new MixedCallback(7);
    public static final MixedCallback PAIR_CHAT_STATE = new MixedCallback(8);
    public static final MixedCallback FILTER_ROOMS_BY_QUERY = new MixedCallback(9);
    public static final MixedCallback IGNORE_RESULT = new MixedCallback(10);
    public static final MixedCallback RESET_LAST_RECEIVED_TS = new MixedCallback(11);
    public static final MixedCallback MIGRATE_INBOUND_GROUP_SESSIONS = new MixedCallback(12);
    public static final MixedCallback RESET_LAST_UPDATED_TIMESTAMP = new MixedCallback(13);
    public static final MixedCallback HIDE_UPGRADED_ROOMS = new MixedCallback(14);
    public static final MixedCallback HIDE_UPGRADED_ROOM_SUMMARIES = new MixedCallback(15);

    public final int kind;

    public MixedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 returns the path, kind 2 always throws, and every other kind treats the input as
        // a Cursor.
        switch (kind) {
            case 0:
                return ((SqlDatabase) input).getPath();
            case 2:
                Throwable it = (Throwable) input;
                PayloadEncoding encoding = EventStore.ENCODING;
                // Wraps the incoming throwable as the cause, so this branch never returns a value.
                throw new SynchronizationException("Timed out while trying to open db.", it);
            default:
                Cursor cursor = (Cursor) input;
                PayloadEncoding cursorEncoding = EventStore.ENCODING;
                // Reads only the first column of the next row: an empty cursor yields null, and
                // otherwise the long there is boxed.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
        }
    }

    @Override
    public String targetSdkVersion(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // A null ApplicationInfo gives an empty string; a target SDK of 33 gives "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object toRealmObjects(Object input) {
        // Ignores kind; the check rejects a null summary before it is converted.
        RoomMemberSummary summary = (RoomMemberSummary) input;
        Checks.checkNotNull(summary, "it");
        return Converters.toModel(summary);
    }

    @Override
    public boolean test(Object input) {
        // Kind 5 tests Status.isActive; any other kind treats the input as a Boolean, and the
        // check rejects null before unboxing.
        switch (kind) {
            case 5:
                Status it = (Status) input;
                Checks.checkNotNullParameter(it, "it");
                return it.isActive();
            default:
                Boolean value = (Boolean) input;
                int ownerDefault = FilterOwner.DEFAULT_VALUE;
                Checks.checkNotNullParameter(value, "it");
                return value;
        }
    }

    @Override
    public Object combine(Object first, Object second) {
        switch (kind) {
            // Builds a new list in the same order: personal posts are rebuilt with the unwrapped
            // avatar, and all others are added as the same objects. With three posts where only
            // the second is personal, only the second is replaced.
            case 7:
                List posts = (List) first;
                BaseState avatar = (BaseState) second;
                int postListDefault = BoardPostListViewModel.defaultValue;
                Checks.checkNotNullParameter(posts, "posts");
                Checks.checkNotNullParameter(avatar, "avatar");
                ArrayList result = new ArrayList();
                Iterator it = posts.iterator();
                while (it.hasNext()) {
                    PostListItem post = (PostListItem) it.next();
                    if (post.isPersonalPost) {
                        // Copies every field unchanged except the avatar position, which takes the
                        // value from the avatar state.
                        result.add(new PostListItem(post.id, post.title, post.content, post.contact, post.author, post.authorMatrixId, (String) Values.unwrap(avatar), post.image, post.createdAt, post.isPersonalPost));
                    } else {
                        result.add(post);
                    }
                }
                return result;
            case 8:
                ChatState chatState = (ChatState) first;
                // The Boolean is unboxed before any check, so a null second argument fails here.
                boolean booleanValue = ((Boolean) second).booleanValue();
                Checks.checkNotNullParameter(chatState, "chatState");
                return new Pair(chatState, Boolean.valueOf(booleanValue));
            default:
                Iterable data = (List) first;
                String query = (String) second;
                int searchDefault = AvailableChatRoomSearchViewModel.DEFAULT_VALUE;
                Checks.checkNotNullParameter(data, "data");
                Checks.checkNotNullParameter(query, "query");
                // A blank query returns the input list itself. Otherwise a new list keeps the
                // rooms whose name contains the query, checked with the flag true; rooms named
                // "cab" and "xyz" with query "ab" leave only "cab".
                if (!TextChecks.isBlank(query)) {
                    ArrayList matches = new ArrayList();
                    for (Object item : data) {
                        if (TextSearch.contains(((AvailableRoom) item).name, query, true)) {
                            matches.add(item);
                        }
                    }
                    data = matches;
                }
                return data;
        }
    }

    @Override
    public void apply(DynamicRealmObject obj) {
        // Kinds 11 and 13 zero a long field, kind 12 rewrites the stored session, and every other
        // kind sets isHiddenFromUser.
        switch (kind) {
            case 11:
                obj.setLong("lastReceivedMessageTs", 0L);
                return;
            case 12:
                try {
                    MXOlmInboundGroupSession2 session = (MXOlmInboundGroupSession2) Converters.deserialize(obj.x8("olmInboundGroupSessionData"));
                    // If the stored data deserializes to null, the object is left as it is.
                    if (session != null) {
                        String sessionIdentifier = session.mSession.sessionIdentifier();
                        Checks.checkNotNull(sessionIdentifier, "sessionKey");
                        // The wrapper is keyed by the session identifier with false. It takes over
                        // the session, room id, sender key, claimed keys and forwarding chain and
                        // is then serialized back into the same field.
                        OlmInboundGroupSessionWrapper olmInboundGroupSessionWrapper = new OlmInboundGroupSessionWrapper(sessionIdentifier, false);
                        olmInboundGroupSessionWrapper.setOlmInboundGroupSession(session.mSession);
                        olmInboundGroupSessionWrapper.setRoomId(session.mRoomId);
                        olmInboundGroupSessionWrapper.setSenderKey(session.mSenderKey);
                        olmInboundGroupSessionWrapper.setKeysClaimed(session.mKeysClaimed);
                        olmInboundGroupSessionWrapper.setForwardingCurve25519KeyChain(session.mForwardingCurve25519KeyChain);
                        obj.E8("olmInboundGroupSessionData", Converters.serialize(olmInboundGroupSessionWrapper));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger.DEFAULT.error(e, "Error");
                    return;
                }
            case 13:
                obj.setLong("lastUpdatedTimestamp", 0L);
                return;
            default:
                // True only when the stored state string equals the UPGRADED_ROOM_JOINED name; any
                // other stored state gives false.
                obj.setBoolean("isHiddenFromUser",
                        Checks.areEqual(obj.x8("versioningStateStr"), VersioningState.UPGRADED_ROOM_JOINED.name()));
                return;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is only cast; nothing else is done with it.
        Boolean value = (Boolean) result;
        ChatImagePreviewFragment.Companion companion = ChatImagePreviewFragment.Companion;
    }
}
