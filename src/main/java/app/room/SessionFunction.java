package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl$isRoomPublic$1$1;

import app.callbacks.MultiCallback;

import app.function.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.jvm.internal.Intrinsics;

/**
 * The meaning of argument depends on kind. Kind 0 uses it as an id, kind 1 as an event id, kind 2
 * as a room id, and every other kind as a password.
 */
public final class SessionFunction implements Function {
    public final int kind;
    public final String argument;

    public SessionFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.argument;
                re.a_2 matrixSession = (re.a_2) obj;
                Intrinsics.checkNotNullParameter(str, "$id");
                Intrinsics.checkNotNullParameter(matrixSession, "session");
                // The session and id are captured now; ChatCallable runs when subscribed.
                return new io.reactivex.internal.operators.maybe.a_2<>(new ChatCallable(matrixSession, str));
            case 1:
                final String str2 = this.argument;
                eg.d_2 room = (lf.a_2) obj;
                Intrinsics.checkNotNullParameter(str2, "$eventId");
                Intrinsics.checkNotNullParameter(room, "room");
                return ak.e_2.g(rd.d_2.b(room.v(str2)));
            case 2:
                final String str3 = this.argument;
                re.a_2 session = (re.a_2) obj;
                Intrinsics.checkNotNullParameter(str3, "$roomId");
                Intrinsics.checkNotNullParameter(session, "session");
                fa.p_2 single = wc.b_2.r(null, new ChatRoomRepositoryImpl$isRoomPublic$1$1(session, str3, null), 1);
                // Mapping through publicRoomCheck turns the visibility into true only for PUBLIC.
                return new sa.e_2<>(single, QueryMapper.publicRoomCheck);
            default:
                String str4 = this.argument;
                ye.a_2 matrixKeysBackupService = (ye.a_2) obj;
                Intrinsics.checkNotNullParameter(str4, "$password");
                Intrinsics.checkNotNullParameter(matrixKeysBackupService, "keysBackupService");
                // Each subscription creates a new MultiCallback bound to this service and
                // password.
                return new ObservableCreate(new MultiCallback(matrixKeysBackupService, str4));
        }
    }
}
