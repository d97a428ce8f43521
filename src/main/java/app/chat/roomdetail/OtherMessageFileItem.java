/*
 * Immutable timeline row for a file message from another participant. It carries the event,
 * caption text, optional timestamp, sent flag, sender name and whether the attachment is still
 * loading. The AbstractRoomItem accessors return these fields directly, and getLabel yields the
 * sender. equals and hashCode take in every field, so an item whose attachment finished loading is
 * unequal to the earlier loading one.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OtherMessageFileItem extends AbstractRoomItem {

    public final TimelineEvent event;
    public final CharSequence message;
    public final Long timestamp;
    public final boolean isSent;
    public final String sender;
    /**
     * Loading state of the attachment; because it is part of equality, flipping it produces an
     * item that no longer equals the previous one.
     */
    public final boolean attachmentLoading;

    public OtherMessageFileItem(TimelineEvent event, CharSequence message, Long timestamp, boolean isSent, String sender, boolean attachmentLoading) {
        super();
        this.event = event;
        this.message = message;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.sender = sender;
        this.attachmentLoading = attachmentLoading;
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
        // isEnabled reports the sent flag, so an unsent file message is reported as disabled.
        return isSent;
    }

    @Override
    public String getLabel() {
        return sender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtherMessageFileItem)) return false;
        OtherMessageFileItem that = (OtherMessageFileItem) o;
        if (!Intrinsics.areEqual(event, that.event)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(timestamp, that.timestamp)) return false;
        if (isSent != that.isSent) return false;
        if (!Intrinsics.areEqual(sender, that.sender)) return false;
        return attachmentLoading == that.attachmentLoading;
    }

    @Override
    public int hashCode() {
        // Fields are folded with the usual 31 multiplier in declaration order; event and sender
        // are dereferenced directly and so must be non-null, while a null message or timestamp
        // adds 0.
        int result = event.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        result = 31 * result + (timestamp == null ? 0 : timestamp.hashCode());
        result = 31 * result + (isSent ? 1 : 0);
        result = 31 * result + sender.hashCode();
        result = 31 * result + (attachmentLoading ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtherMessageItemFile(event=" + event + ", message=" + message + ", timestamp=" + timestamp + ", isSent=" + isSent + ", sender=" + sender + ", attachmentLoading=" + attachmentLoading + ")";
    }
}
