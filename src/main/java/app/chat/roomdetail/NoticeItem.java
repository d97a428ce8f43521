/*
 * Immutable timeline row for a notice event. It holds the event, its display text, an optional
 * timestamp and a sent flag, and returns them through the TimelineItem accessors. equals and
 * hashCode cover all four fields, so two instances built from equal values compare equal and hash
 * alike.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeItem extends TimelineItem {

    public final TimelineEvent event;
    public final CharSequence message;
    public final Long timestamp;
    public final boolean isSent;

    public NoticeItem(TimelineEvent event, CharSequence message, Long timestamp, boolean isSent) {
        super();
        this.event = event;
        this.message = message;
        this.timestamp = timestamp;
        this.isSent = isSent;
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
        // The sent flag doubles as the enabled state, so a notice whose flag is false reports
        // itself as disabled.
        return isSent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoticeItem)) return false;
        NoticeItem that = (NoticeItem) o;
        if (!Intrinsics.areEqual(event, that.event)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(timestamp, that.timestamp)) return false;
        return isSent == that.isSent;
    }

    @Override
    public int hashCode() {
        // event.hashCode() and message.hashCode() are called without a null guard, so both must be
        // non-null before hashing, even though equals accepts nulls through Intrinsics.areEqual; a
        // null timestamp adds 0.
        int result = event.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (timestamp == null ? 0 : timestamp.hashCode());
        result = 31 * result + (isSent ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoticeItem(event=" + event + ", message=" + message + ", timestamp=" + timestamp + ", isSent=" + isSent + ")";
    }
}
