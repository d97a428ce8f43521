/*
 * Opens the image viewer activity for a room, passing the room's avatar URL and a fallback string.
 * Both kinds build and start the same intent. The room object is captured at construction, but
 * avatarUrl is read from it on each click.
 */
package app.chat.roomdetail;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.gallarel.android.sdk.api.session.room.model.RoomSummary;

import de.miritra.mapp.chat.image.ChatRoomImageActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatRoomDetailFragment fragment;
    /**
     * The same object is kept, so the avatar URL used is the one it holds at click time.
     */
    public final RoomSummary room;
    public final String fallback;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                RoomSummary room = this.room;
                String fallback = this.fallback;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(room, "$room");
                Intrinsics.checkNotNullParameter(fallback, "$fallback");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so no activity starts then.
                Intent intent = new Intent(fragment.requireContext(), ChatRoomImageActivity.class);
                intent.putExtras(ChatRoomImageActivity.Companion.createArguments(room.avatarUrl, fallback));
                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                RoomSummary room = this.room;
                String fallback = this.fallback;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(room, "$room");
                Intrinsics.checkNotNullParameter(fallback, "$fallback");
                Intent intent = new Intent(fragment.requireContext(), ChatRoomImageActivity.class);
                // Identical to kind 0: the avatar URL and the fallback go to createArguments in
                // the same order.
                intent.putExtras(ChatRoomImageActivity.Companion.createArguments(room.avatarUrl, fallback));
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * The kind value comes last and does not change the intent that is built.
     */
    public RoomImageClickListener(@NonNull ChatRoomDetailFragment fragment, @NonNull RoomSummary room, @NonNull String fallbackName, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.room = room;
        this.fallback = fallbackName;
    }
}
