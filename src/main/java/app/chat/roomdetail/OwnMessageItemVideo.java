/*
 * A value type for one outgoing video message in the timeline: the event, optional text, an
 * optional timestamp and three flags. equals, hashCode and toString cover all six fields, so items
 * built from equal values compare equal and hash alike. The overridden getters return the stored
 * fields; attachmentLoading is read only through the public field.
 */
package app.chat.roomdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

public final class OwnMessageItemVideo extends EncryptedItem {
    @NonNull
    public final TimelineEvent event;
    @Nullable
    public final CharSequence message;
    @Nullable
    public final Long timestamp;
    public final boolean isSent;
    public final boolean isRead;
    public final boolean attachmentLoading;

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OwnMessageItemVideo)) {
            return false;
        } else {
            OwnMessageItemVideo that = (OwnMessageItemVideo) other;
            // Fields are compared in declaration order, and the first mismatch returns false. Two
            // null messages or timestamps count as equal. Messages use equals, so a String and a
            // styled CharSequence with the same characters are not equal.
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
                return false;
            } else if (this.isSent != that.isSent) {
                return false;
            } else if (this.isRead != that.isRead) {
                return false;
            } else {
                return this.attachmentLoading == that.attachmentLoading;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31; a null field adds 0, and each flag adds 1 or 0. With a null
        // message and timestamp and all flags false, the result is event.hashCode() × 31^5, and
        // int overflow wraps silently.
        int result = this.event.hashCode() * 31;
        CharSequence message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        Long timestamp = this.timestamp;
        result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        result = (result + (this.isSent ? 1 : 0)) * 31;
        result = (result + (this.isRead ? 1 : 0)) * 31;
        return result + (this.attachmentLoading ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        TimelineEvent event = this.event;
        CharSequence message = this.message;
        Long timestamp = this.timestamp;
        boolean isSent = this.isSent;
        boolean isRead = this.isRead;
        boolean attachmentLoading = this.attachmentLoading;
        // Lists all six fields in declaration order, including attachmentLoading, which has no
        // getter.
        return "OwnMessageItemVideo(event=" + event + ", message=" + message + ", timestamp=" + timestamp + ", isSent=" + isSent + ", isRead=" + isRead + ", attachmentLoading=" + attachmentLoading + ')';
    }

    /**
     * No null check is made on event, but hashCode dereferences it, so a null event makes hashCode
     * throw.
     */
    public OwnMessageItemVideo(@NonNull TimelineEvent event, @Nullable CharSequence message, @Nullable Long timestamp, boolean isSent, boolean isRead, boolean attachmentLoading) {
        super();
        this.event = event;
        this.message = message;
        this.timestamp = timestamp;
        this.isSent = isSent;
        this.isRead = isRead;
        this.attachmentLoading = attachmentLoading;
    }

    @NonNull
    @Override
    public TimelineEvent getEvent() {
        return this.event;
    }

    @Nullable
    @Override
    public CharSequence getMessage() {
        return this.message;
    }

    @Nullable
    @Override
    public Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean isSent() {
        return this.isSent;
    }

    @Override
    public boolean isRead() {
        return this.isRead;
    }
}
