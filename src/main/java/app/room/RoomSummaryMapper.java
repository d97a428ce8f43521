package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;

import app.function.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.events.model.Event;

/**
 * Kind 0 turns a list of summaries into RoomItem objects. Any other kind treats the input as a
 * room and calls g on it.
 */
public final class RoomSummaryMapper implements Function {
    public final ChatRoomRepositoryImpl chatRoomRepository;
    public final int kind;

    public RoomSummaryMapper(ChatRoomRepositoryImpl chatRoomRepositoryImpl, int i) {
        this.chatRoomRepository = chatRoomRepositoryImpl;
        kind = i;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                ChatRoomRepositoryImpl chatRoomRepositoryImpl = chatRoomRepository;
                Iterable list = (List) input;
                Intrinsics.checkNotNullParameter(chatRoomRepositoryImpl, "this$0");
                Intrinsics.checkNotNullParameter(list, "summaries");
                // Presizes the result to the list size, or to 10 when the input is not a
                // Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (qf.h_2 chatMessage : (Iterable<qf.h_2>) list) {
                    String str = chatMessage.a;
                    String str2 = chatMessage.e;
                    // When pc.i_2.J holds for field e, RoomItem gets null in that position instead
                    // of the value.
                    if (!pc.i_2.J(str2)) {
                        ;
                    } else {
                        str2 = null;
                    }
                    String str3 = chatMessage.b;
                    boolean z = chatMessage.i;
                    boolean z2 = chatMessage.q;
                    eg.b_2 chatEvent = chatMessage.m;
                    // The formatter gets flag i and its negation. If m is null, the text is null
                    // and the formatter is not called.
                    CharSequence charSequence = chatEvent == null ? null : chatRoomRepositoryImpl.formatter.format(chatEvent, z, z ^ true);
                    eg.b_2 eventSource = chatMessage.m;
                    Event event;
                    // The timestamp is null when either m or its event is missing.
                    Long timestamp = (eventSource == null || (event = eventSource.a) == null) ? null : event.e;
                    arrayList.add(new RoomItem(str, str2, str3, z, z2, charSequence, timestamp, chatMessage.s, chatMessage.n, chatMessage.o, chatMessage.y));

                }
                return arrayList;

            default:
                ChatRoomRepositoryImpl chatRoomRepositoryImpl2 = chatRoomRepository;
                eg.d_2 room = (lf.a_2) input;
                Intrinsics.checkNotNullParameter(chatRoomRepositoryImpl2, "this$0");
                Intrinsics.checkNotNullParameter(room, "room");
                return room.g(null, chatRoomRepositoryImpl2.requestLimiter);
        }
    }
}
