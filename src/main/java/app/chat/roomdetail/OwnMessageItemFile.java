/*
 * Immutable model of a file message item in the EncryptedItem hierarchy. It holds the event,
 * message text, timestamp, sent and read flags, and an attachmentLoading flag. The overrides
 * return the fields directly. attachmentLoading has no getter and is read only through its public
 * field. equals and hashCode cover all six fields, so a change in sent, read or loading state
 * yields an unequal item. Because equals tests for this exact class, a file item never equals an
 * image or text item holding the same values.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OwnMessageItemFile extends EncryptedItem {
    public final boolean attachmentLoading;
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
        if (!(obj instanceof OwnMessageItemFile)) {
            return false;
        }
        OwnMessageItemFile ownMessageItemFile = (OwnMessageItemFile) obj;
        return Intrinsics.areEqual(this.event, ownMessageItemFile.event) && Intrinsics.areEqual(this.message, ownMessageItemFile.message) && Intrinsics.areEqual(this.timestamp, ownMessageItemFile.timestamp) && this.isSent == ownMessageItemFile.isSent && this.isRead == ownMessageItemFile.isRead && this.attachmentLoading == ownMessageItemFile.attachmentLoading;
    }

    @Override
    public int hashCode() {
        // Fields fold in equals order with 31 as multiplier, and a null message or timestamp adds
        // 0. The three flags contribute isSent·961 + isRead·31 + attachmentLoading. For example,
        // true, false, true adds 962 to the shifted prefix.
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
        int readHash = this.isRead ? 1 : 0;
        return ((withSent + readHash) * 31) + (this.attachmentLoading ? 1 : 0);
    }

    @Override
    public String toString() {
        TimelineEvent chatEvent = this.event;
        CharSequence charSequence = this.message;
        Long timestampValue = this.timestamp;
        boolean sent = this.isSent;
        boolean read = this.isRead;
        boolean loading = this.attachmentLoading;
        return "OwnMessageItemFile(event=" + chatEvent + ", message=" + charSequence + ", timestamp=" + timestampValue + ", isSent=" + sent + ", isRead=" + read + ", attachmentLoading=" + loading + ")";
    }

    /**
     * No argument is null-checked here, and the boxed timestamp may be null.
     */
    public OwnMessageItemFile(TimelineEvent chatEvent, CharSequence charSequence, Long timestamp, boolean isSent, boolean isRead, boolean attachmentLoading) {
        super();
        this.event = chatEvent;
        this.message = charSequence;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.isRead = isRead;
        this.attachmentLoading = attachmentLoading;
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
     * The flags are fixed at construction, so a change in delivery or read state needs a new
     * instance.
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
