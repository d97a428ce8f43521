package app.room;

import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoom;
import org.gallarel.android.sdk.api.session.room.read.ReadService;
import org.gallarel.android.sdk.api.session.room.timeline.Timeline;

public interface RoomService {

    fa.k_2<List<RoomItem>> getRooms();

    fa.k_2<Integer> getRoomCount();

    fa.k_2<List<qf.g_2>> getRoomEvents(@NonNls String roomId);

    fa.k_2<eg.b_2> getMembership(@NonNls String roomId,
                                 @NonNls String userId);

    fa.k_2<qf.h_2> getRoomInfo(@NonNls String roomId);

    fa.k_2<List<ag.a_2>> getRoomMembers(@NonNls String roomId);

    fa.k_2<ug.e_2<lf.a_2>> getRoomSummary(String roomId);

    fa.p_2<Timeline> getTimeline(@NonNls String roomId);

    fa.p_2<String> getRoomAlias(@NonNls String roomId);

    fa.p_2<Boolean> isDirect(@NonNls String roomId);

    fa.a_2 sendAttachments(
            @NonNls String roomId, List<ContentAttachmentData> attachments,
            boolean sendAsEncrypted
    );

    fa.a_2 setMembership(
            @NonNls String roomId, eg.b_2 membershipAction
    );

    fa.a_2 markAsRead(
            @NonNls String roomId, ReadService.MarkAsReadParams readParams
    );

    fa.a_2 setRoomName(
            @NonNls String roomId, @NonNls String name
    );

    fa.a_2 updateNotificationState(
            @NonNls String roomId, eg.b_2 notificationState
    );

    fa.a_2 updateRoomState(
            @NonNls String roomId, eg.b_2 roomState
    );

    fa.p_2<List<PublicRoom>> getPublicRooms();

    fa.a_2 forgetRoom(
            @NonNls String roomId,
            String reason
    );

    fa.a_2 leaveRoom(
            @NonNls String roomId,
            String reason
    );

    final class DefaultImpls {

        /**
         * The reason, mask and handler are ignored; the room is always forgotten with a null
         * reason.
         */
        public static fa.a_2 forgetRoom$default(
                RoomService service, String roomId, String reason, int mask, Object handler
        ) {
            return service.forgetRoom(roomId, null);
        }

        /**
         * The reason, mask and handler are ignored; the room is always left with a null reason.
         */
        public static fa.a_2 leaveRoom$default(
                RoomService service, String roomId, String reason, int mask, Object handler
        ) {
            return service.leaveRoom(roomId, null);
        }
    }

}
