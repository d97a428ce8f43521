/*
 * Opens the image viewer activity for a room that has no image URL. The activity gets null as its
 * first argument and the fallback string as its second. Both kinds build and start the same
 * intent, so the kind value does not change the result.
 */
package app.chat.roomdetail;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.miritra.mapp.chat.image.ChatRoomImageActivity;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackImageClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatRoomDetailFragment fragment;
    /**
     * Passed unchanged as the second argument of createArguments on each click.
     */
    public final String fallback;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                String fallback = this.fallback;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fallback, "$fallback");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detaching fails here instead of starting the activity.
                Intent intent = new Intent(fragment.requireContext(), ChatRoomImageActivity.class);
                intent.putExtras(ChatRoomImageActivity.Companion.createArguments(null, fallback));
                fragment.startActivity(intent);
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                String fallback = this.fallback;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fallback, "$fallback");
                Intent intent = new Intent(fragment.requireContext(), ChatRoomImageActivity.class);
                // The same intent as kind 0: a null first argument and the fallback string.
                intent.putExtras(ChatRoomImageActivity.Companion.createArguments((String) null, fallback));
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * The fallback name comes before kind in this constructor, unlike field order.
     */
    public FallbackImageClickListener(@NonNull ChatRoomDetailFragment fragment, @NonNull String fallbackName, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.fallback = fallbackName;
    }
}
