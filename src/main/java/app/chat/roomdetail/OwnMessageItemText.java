/*
 * Immutable model of a text message item in the EncryptedItem hierarchy. It holds the event,
 * message text, optional timestamp, and sent and read flags, and returns them through
 * EncryptedItem's getters. equals and hashCode span all five fields. Because equals requires this
 * exact class, a text item never equals an image or file item even with the same values.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OwnMessageItemText extends EncryptedItem {
    public final TimelineEvent event;
    public final boolean isRead;
    public final boolean isSent;
    public final CharSequence message;
    public final Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwnMessageItemText)) {
            return false;
        }
        OwnMessageItemText ownMessageItemText = (OwnMessageItemText) obj;
        return Intrinsics.areEqual(this.event, ownMessageItemText.event) && Intrinsics.areEqual(this.message, ownMessageItemText.message) && Intrinsics.areEqual(this.timestamp, ownMessageItemText.timestamp) && this.isSent == ownMessageItemText.isSent && this.isRead == ownMessageItemText.isRead;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field's hash. A null message or
        // timestamp contributes 0. The closing flags add isSent·31 + isRead, so sent but unread
        // adds 31.
        int hashCode = this.event.hashCode() * 31;
        CharSequence charSequence = this.message;
        int timestampHash = 0;
        int hashCode2 = (hashCode + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
        Long timestampValue = this.timestamp;
        if (timestampValue != null) {
            timestampHash = timestampValue.hashCode();
        }
        int result = (hashCode2 + timestampHash) * 31;
        int sentHash = this.isSent ? 1 : 0;
        int withSent = (result + sentHash) * 31;
        return withSent + (this.isRead ? 1 : 0);
    }

    @Override
    public String toString() {
        TimelineEvent chatEvent = this.event;
        CharSequence charSequence = this.message;
        Long timestampValue = this.timestamp;
        boolean sent = this.isSent;
        boolean read = this.isRead;
        return "OwnMessageItemText(event=" + chatEvent + ", message=" + charSequence + ", timestamp=" + timestampValue + ", isSent=" + sent + ", isRead=" + read + ")";
    }

    /**
     * No parameter is null-checked; the constructor only stores the values.
     */
    public OwnMessageItemText(TimelineEvent chatEvent, CharSequence charSequence, Long timestamp, boolean isSent, boolean isRead) {
        super();
        this.event = chatEvent;
        this.message = charSequence;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.isRead = isRead;
    }

    @Override
    public TimelineEvent getEvent() {
        return this.event;
    }

    @Override
    public CharSequence getMessage() {
        return this.message;
    }

    @Override
    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The state is fixed at construction, so a delivery or read change requires a new item to be
     * built.
     */
    @Override
    public boolean isSent() {
        return this.isSent;
    }

    @Override
    public boolean isRead() {
        return this.isRead;
    }
}
