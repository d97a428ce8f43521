/*
 * Immutable row model, extending AbstractRoomItem, for a video message item that carries a sender
 * name. The constructor stores six values, and the base-class overrides return them under
 * AbstractRoomItem's names: event as event content, message as description, isSent as enabled,
 * sender as label. equals and hashCode compare all six fields, including attachmentLoading, so two
 * items for the same event that differ only in loading state are unequal.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OtherMessageItemVideo extends AbstractRoomItem {
    public final boolean attachmentLoading;
    public final TimelineEvent event;
    public final boolean isSent;
    public final CharSequence message;
    public final String sender;
    /**
     * Boxed so that an item may have no timestamp, in which case it is null.
     */
    public final Long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherMessageItemVideo)) {
            return false;
        }
        OtherMessageItemVideo otherMessageItemVideo = (OtherMessageItemVideo) obj;
        return Intrinsics.areEqual(this.event, otherMessageItemVideo.event) && Intrinsics.areEqual(this.message, otherMessageItemVideo.message) && Intrinsics.areEqual(this.timestamp, otherMessageItemVideo.timestamp) && this.isSent == otherMessageItemVideo.isSent && Intrinsics.areEqual(this.sender, otherMessageItemVideo.sender) && this.attachmentLoading == otherMessageItemVideo.attachmentLoading;
    }

    @Override
    public int hashCode() {
        // sender can be hashed directly because the constructor rejects null. A null message or
        // timestamp adds 0, and each boolean adds 1 or 0. The last two flags contribute isSent·961
        // + attachmentLoading on top of the other terms.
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
        return ((((result + sentHash) * 31) + this.sender.hashCode()) * 31) + (this.attachmentLoading ? 1 : 0);
    }

    @Override
    public String toString() {
        TimelineEvent chatEvent = this.event;
        CharSequence charSequence = this.message;
        Long timestampValue = this.timestamp;
        boolean sent = this.isSent;
        String str = this.sender;
        boolean loading = this.attachmentLoading;
        return "OtherMessageItemVideo(event=" + chatEvent + ", message=" + charSequence + ", timestamp=" + timestampValue + ", isSent=" + sent + ", sender=" + str + ", attachmentLoading=" + loading + ")";
    }

    public OtherMessageItemVideo(TimelineEvent chatEvent, CharSequence charSequence, Long timestamp, boolean isSent, String str, boolean attachmentLoading) {
        super();
        // Only sender is null-checked; event, message and timestamp are stored as given.
        Intrinsics.checkNotNullParameter(str, "sender");
        this.event = chatEvent;
        this.message = charSequence;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.sender = str;
        this.attachmentLoading = attachmentLoading;
    }

    @Override
    public TimelineEvent getEventContent() {
        return this.event;
    }

    @Override
    public CharSequence getDescription() {
        return this.message;
    }

    @Override
    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The sent flag doubles as the enabled state, so an item not yet sent reports itself as
     * disabled.
     */
    @Override
    public boolean isEnabled() {
        return this.isSent;
    }

    @Override
    public String getLabel() {
        return this.sender;
    }
}
