/*
 * A click listener for a timeline item that forwards to the adapter's listener. Kind 0 cancels the
 * item's upload, kind 1 retries it, and any other kind reports a media long click with the message
 * content, sender id and event id. The item is captured at construction, and its event content is
 * read again on each click.
 */
package app.chat.roomdetail;

import android.view.View;

import androidx.annotation.NonNull;

import org.gallarel.android.sdk.api.session.room.model.message.MessageContent;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEventContentKt;

public final class RoomOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter adapter;
    public final TimelineItem item;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TimelineAdapter adapter = this.adapter;
                TimelineItem item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The event id is read from the item at click time, not at construction.
                adapter.listener.onCancelUpload(item.getEventContent().eventId);
                return;
            }
            case 1: {
                TimelineAdapter adapter = this.adapter;
                TimelineItem item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Retry uses the same id lookup as cancel, so both act on the item's current
                // event.
                adapter.listener.onRetryUpload(item.getEventContent().eventId);
                return;
            }
            default: {
                TimelineItem item = this.item;
                TimelineAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MessageContent messageContent = TimelineEventContentKt.extractContent(item.getEventContent());
                // Items whose content cannot be extracted as MessageContent are ignored, and no
                // callback is made.
                if (messageContent == null) {
                    return;
                }
                // The content, sender id and event id all come from the same event content of the
                // item.
                adapter.listener.onMediaLongClicked(messageContent, item.getEventContent().event.senderId, item.getEventContent().eventId);
                return;
            }
        }
    }

    /**
     * kind picks the action: 0 cancels, 1 retries, and any other value reports a media long click.
     */
    public RoomOptionClickListener(@NonNull TimelineAdapter owner, @NonNull TimelineItem item, int kind) {
        super();
        this.kind = kind;
        this.adapter = owner;
        this.item = item;
    }

    /**
     * This constructor always sets kind 2, the media long-click branch. It takes the item before
     * the adapter, the reverse of the three-argument constructor.
     */
    public RoomOptionClickListener(@NonNull TimelineItem item, @NonNull TimelineAdapter owner) {
        super();
        this.kind = 2;
        this.item = item;
        this.adapter = owner;
    }
}
