/*
 * Immutable model of an image message item in the EncryptedItem hierarchy. It carries the event,
 * message text, optional timestamp, and sent and read flags, and has no attachment-loading state.
 * The EncryptedItem overrides return these fields unchanged. equals and hashCode use all five
 * fields. The exact-class check keeps an image item from equalling a text or file item with
 * identical values.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OwnMessageItemImage extends EncryptedItem {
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
        if (!(obj instanceof OwnMessageItemImage)) {
            return false;
        }
        OwnMessageItemImage ownMessageItemImage = (OwnMessageItemImage) obj;
        return Intrinsics.areEqual(this.event, ownMessageItemImage.event) && Intrinsics.areEqual(this.message, ownMessageItemImage.message) && Intrinsics.areEqual(this.timestamp, ownMessageItemImage.timestamp) && this.isSent == ownMessageItemImage.isSent && this.isRead == ownMessageItemImage.isRead;
    }

    @Override
    public int hashCode() {
        // A null message or timestamp adds 0. The two flags end the fold as isSent·31 + isRead, so
        // true, true adds 32 and false, true adds 1.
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
        return "OwnMessageItemImage(event=" + chatEvent + ", message=" + charSequence + ", timestamp=" + timestampValue + ", isSent=" + sent + ", isRead=" + read + ")";
    }

    /**
     * Nothing is null-checked; event, message and timestamp are stored as passed.
     */
    public OwnMessageItemImage(TimelineEvent chatEvent, CharSequence charSequence, Long timestamp, boolean isSent, boolean isRead) {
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
     * Sent and read state are fixed per instance, so updating either means building a replacement
     * item.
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
