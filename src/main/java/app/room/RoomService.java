/*
 * Declares room operations as RxJava types. Observable is used for streams of room data, Single
 * for one-shot lookups and room creation, and Completable for actions that only succeed or fail.
 * Room IDs are passed as plain strings. DefaultImpls holds static helpers for forget, leave and
 * join, and each helper calls the interface method with a null reason.
 */
package app.room;

import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;
import org.gallarel.android.sdk.api.session.room.model.roomdirectory.PublicRoom;
import org.gallarel.android.sdk.api.session.room.read.ReadService;
import org.gallarel.android.sdk.api.session.room.timeline.Timeline;
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;
import org.gallarel.android.sdk.api.session.room.Room;
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary;
import org.gallarel.android.sdk.api.session.room.model.RoomSummary;
import org.gallarel.android.sdk.api.session.room.send.UserDraft;
import org.gallarel.android.sdk.api.util.Optional;

public interface RoomService {

    io.reactivex.Observable<List<RoomItem>> getRooms();

    io.reactivex.Observable<Integer> getTotalNotificationCount();

    io.reactivex.Observable<List<UserDraft>> getRoomEvents(@NonNls String roomId);

    io.reactivex.Observable<TimelineEvent> getMembership(@NonNls String roomId,
                                 @NonNls String eventId);

    io.reactivex.Observable<RoomSummary> getRoomInfo(@NonNls String roomId);

    io.reactivex.Observable<List<RoomMemberSummary>> getRoomMembers(@NonNls String roomId);

    /**
     * Optional lets the stream report a missing room without emitting null, which an RxJava stream
     * cannot carry.
     */
    io.reactivex.Observable<Optional<Room>> getRoom(String roomId);

    io.reactivex.Single<Timeline> getTimeline(@NonNls String roomId);

    io.reactivex.Single<String> createDirectRoom(@NonNls String otherUserId);

    io.reactivex.Single<Boolean> isRoomPublic(@NonNls String roomId);

    /**
     * compressBeforeSending is passed on each call, so every batch of attachments can choose
     * compression separately.
     */
    io.reactivex.Completable sendMediaMessage(
            @NonNls String roomId, List<ContentAttachmentData> attachments,
            boolean compressBeforeSending
    );

    io.reactivex.Completable resendMediaMessage(
            @NonNls String roomId, TimelineEvent event
    );

    io.reactivex.Completable markAsRead(
            @NonNls String roomId, ReadService.MarkAsReadParams readParams
    );

    io.reactivex.Completable sendTextMessage(
            @NonNls String roomId, @NonNls String message
    );

    io.reactivex.Completable updateNotificationState(
            @NonNls String roomId, TimelineEvent event
    );

    io.reactivex.Completable resendTextMessage(
            @NonNls String roomId, TimelineEvent event
    );

    io.reactivex.Single<List<PublicRoom>> getPublicRooms();

    io.reactivex.Completable forgetRoom(
            @NonNls String roomId,
            String reason
    );

    io.reactivex.Completable leaveRoom(
            @NonNls String roomId,
            String reason
    );

    io.reactivex.Completable joinRoom(
            @NonNls String roomId,
            String reason
    );

    /**
     * Static helpers shaped like default-argument entry points. Each takes the service explicitly
     * as its first argument.
     */
    final class DefaultImpls {

        /**
         * Reason, mask and handler are ignored: every call forgets the room with a null reason,
         * even when a reason is given.
         */
        public static io.reactivex.Completable forgetRoom$default(
                RoomService service, String roomId, String reason, int mask, Object handler
        ) {
            return service.forgetRoom(roomId, null);
        }

        /**
         * Same pattern as forgetRoom$default: the given reason is dropped and null is passed to
         * leaveRoom.
         */
        public static io.reactivex.Completable leaveRoom$default(
                RoomService service, String roomId, String reason, int mask, Object handler
        ) {
            return service.leaveRoom(roomId, null);
        }

        /**
         * The reason, mask and handler are ignored; the room is always joined with a null reason.
         */
        public static io.reactivex.Completable joinRoom$default(
                RoomService service, String roomId, String reason, int mask, Object handler
        ) {
            return service.joinRoom(roomId, null);
        }
    }

}
