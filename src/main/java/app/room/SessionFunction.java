/*
 * Bundles four Functions that each capture one string and map an SDK object to an Rx source. kind
 * picks the branch, and any value other than 0 to 2 takes the last one. Kind 0 builds a Maybe from
 * a ChatCallable over the session and the id. Kind 1 follows one timeline event of a room live,
 * and kind 2 checks whether a room's directory visibility is public. The last wraps a keys backup
 * service and the string in an Observable built from MultiCallback.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;

import app.callbacks.MultiCallback;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.jvm.internal.Intrinsics;

public final class SessionFunction implements Function {
    public final int kind;
    public final String argument;

    /**
     * The string comes first and the kind second, the reverse of the other mappers' constructor
     * order.
     */
    public SessionFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.argument;
                org.gallarel.android.sdk.api.session.Session matrixSession = (org.gallarel.android.sdk.api.session.Session) obj;
                Intrinsics.checkNotNullParameter(str, "$id");
                Intrinsics.checkNotNullParameter(matrixSession, "session");
                // MaybeFromCallable completes empty when the callable returns null and emits the
                // value otherwise.
                return new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(new ChatCallable(matrixSession, str));
            case 1:
                final String str2 = this.argument;
                org.gallarel.android.sdk.api.session.room.Room room = (org.gallarel.android.sdk.api.session.room.Room) obj;
                Intrinsics.checkNotNullParameter(str2, "$eventId");
                Intrinsics.checkNotNullParameter(room, "room");
                return new org.gallarel.android.sdk.rx.RxRoom(room).liveTimelineEvent(str2);
            case 2:
                final String str3 = this.argument;
                org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) obj;
                Intrinsics.checkNotNullParameter(str3, "$roomId");
                Intrinsics.checkNotNullParameter(session, "session");
                io.reactivex.Single single = ChatRoomRepositoryImpl.roomDirectoryVisibility(session, str3);
                // Chained with QueryMapper.publicRoomCheck, so the Single emits true only for a
                // PUBLIC visibility.
                return new io.reactivex.internal.operators.single.SingleMap<>(single, QueryMapper.publicRoomCheck);
            default:
                String str4 = this.argument;
                org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService matrixKeysBackupService = (org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService) obj;
                Intrinsics.checkNotNullParameter(str4, "$password");
                Intrinsics.checkNotNullParameter(matrixKeysBackupService, "keysBackupService");
                // ObservableCreate calls MultiCallback once per subscriber, so each subscription
                // starts its own operation with the captured string.
                return new ObservableCreate(new MultiCallback(matrixKeysBackupService, str4));
        }
    }
}
