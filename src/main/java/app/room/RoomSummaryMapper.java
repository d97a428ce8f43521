/*
 * Holds two Functions bound to a ChatRoomRepositoryImpl, chosen by kind. Kind 0 turns a list of
 * SDK room summaries into RoomItem rows. Any other kind creates a timeline on a room with the
 * repository's timelineSettings. Both branches read the repository's fields when apply() runs, not
 * at construction, so later changes to those fields are seen.
 */
package app.room;

import de.miritra.chat.ChatRoomRepositoryImpl;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.events.model.Event;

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
                // The initial capacity is the list's size when it is a Collection, otherwise 10.
                // One RoomItem is added per summary, in input order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (org.gallarel.android.sdk.api.session.room.model.RoomSummary chatMessage : (Iterable<org.gallarel.android.sdk.api.session.room.model.RoomSummary>) list) {
                    String str = chatMessage.roomId;
                    String str2 = chatMessage.avatarUrl;
                    // A blank avatar url gives RoomItem null in that position instead of the
                    // value.
                    if (!kotlin.text.StringsKt.isBlank(str2)) {
                        ;
                    } else {
                        str2 = null;
                    }
                    String str3 = chatMessage.displayName;
                    boolean z = chatMessage.isDirect;
                    boolean z2 = chatMessage.hasUnreadMessages;
                    org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent chatEvent = chatMessage.latestPreviewableEvent;
                    // Preview text exists only when the summary has a latest previewable event.
                    // The formatter receives isDirect and its negation as its last two arguments.
                    CharSequence charSequence = chatEvent == null ? null : chatRoomRepositoryImpl.chatMessageFormatter.format(chatEvent, z, z ^ true);
                    org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent eventSource = chatMessage.latestPreviewableEvent;
                    Event event;
                    // Null when either the previewable event or its inner event is missing.
                    // Otherwise it is the event's originServerTs.
                    Long timestamp = (eventSource == null || (event = eventSource.event) == null) ? null : event.originServerTs;
                    arrayList.add(new RoomItem(str, str2, str3, z, z2, charSequence, timestamp, chatMessage.membership, chatMessage.otherMemberIds, chatMessage.notificationCount, chatMessage.typingUsers));

                }
                return arrayList;

            default:
                ChatRoomRepositoryImpl chatRoomRepositoryImpl2 = chatRoomRepository;
                org.gallarel.android.sdk.api.session.room.Room room = (org.gallarel.android.sdk.api.session.room.Room) input;
                Intrinsics.checkNotNullParameter(chatRoomRepositoryImpl2, "this$0");
                Intrinsics.checkNotNullParameter(room, "room");
                // createTimeline receives null as its first argument and the repository's
                // timelineSettings as the second.
                return room.createTimeline(null, chatRoomRepositoryImpl2.timelineSettings);
        }
    }
}
