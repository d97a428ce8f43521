/*
 * Declares the operations that turn composer input into outgoing room events, most of them
 * returning a Cancelable handle; the nested helper fills in default arguments for the text call.
 */
package composer.attachment;

import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent;

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData;

import org.gallarel.android.sdk.api.util.Cancelable;

public interface AttachmentSender {

    Cancelable createTextEvent(CharSequence text, String msgType, boolean autoMarkdown);

    Cancelable createAttachmentEvent(TimelineEvent chatEvent);

    Cancelable createCaptionEvent(TimelineEvent chatEvent);

    void retryEvent(TimelineEvent chatEvent);

    Cancelable createAttachmentsEvent(List<ContentAttachmentData> attachments, boolean compressBeforeSending, Set<String> roomIds);

    public static final class SendDefaults {

        /**
         * Bit 2 of i picks the default message type and bit 4 the default markdown flag, e.g. i =
         * 6 sends with "m.text" and false; obj is ignored.
         */
        public static Cancelable createTextEvent(AttachmentSender attachmentSender, CharSequence charSequence, String str, boolean z, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "m.text";
            }
            if ((i & 4) != 0) {
                z = false;
            }
            return attachmentSender.createTextEvent(charSequence, str, z);
        }
    }
}
