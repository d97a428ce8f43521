/*
 * Immutable timeline row for an image message from another participant. It holds the event,
 * caption text, optional timestamp, sent flag and sender name, and serves them through the
 * AbstractRoomItem accessors, with getLabel returning the sender. equals and hashCode span all
 * five fields, so items rebuilt from the same values compare equal.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OtherMessageImageItem extends AbstractRoomItem {

    public final TimelineEvent event;
    public final CharSequence message;
    public final Long timestamp;
    public final boolean isSent;
    public final String sender;

    public OtherMessageImageItem(TimelineEvent event, CharSequence message, Long timestamp, boolean isSent, String sender) {
        super();
        this.event = event;
        this.message = message;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.sender = sender;
    }

    @Override
    public TimelineEvent getEventContent() {
        return event;
    }

    @Override
    public CharSequence getDescription() {
        return message;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isEnabled() {
        // The sent flag is reported as the enabled state, so an unsent image is disabled.
        return isSent;
    }

    @Override
    public String getLabel() {
        return sender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtherMessageImageItem)) return false;
        OtherMessageImageItem that = (OtherMessageImageItem) o;
        if (!Intrinsics.areEqual(event, that.event)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(timestamp, that.timestamp)) return false;
        if (isSent != that.isSent) return false;
        // Sender is compared last; all earlier fields must already have matched for it to be
        // checked.
        return Intrinsics.areEqual(sender, that.sender);
    }

    @Override
    public int hashCode() {
        // event and sender are hashed without a null guard and must be non-null; message and
        // timestamp add 0 when null, so a missing caption still hashes.
        int result = event.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        result = 31 * result + (timestamp == null ? 0 : timestamp.hashCode());
        result = 31 * result + (isSent ? 1 : 0);
        result = 31 * result + sender.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OtherMessageItemImage(event=" + event + ", message=" + message + ", timestamp=" + timestamp + ", isSent=" + isSent + ", sender=" + sender + ")";
    }
}
