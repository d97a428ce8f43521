/*
 * Handles the two actions of a per-message bottom sheet. Kind 0 asks the view model to resend the
 * event, and any other kind asks it to delete the event. Both then dismiss the sheet. The event id
 * and the dialog are captured at construction, so each listener is tied to one message and one
 * sheet.
 */
package app.chat.roomdetail;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MessageActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatRoomDetailFragment fragment;
    public final String eventId;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChatRoomDetailFragment fragment = this.fragment;
                String eventId = this.eventId;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ChatRoomDetailViewModel model = fragment.getViewModel();
                // The sheet is dismissed only after resendMessage returns, so an exception from
                // the view model leaves the sheet open.
                model.resendMessage(eventId);
                dialog.dismiss();
                return;
            }
            default: {
                ChatRoomDetailFragment fragment = this.fragment;
                String eventId = this.eventId;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ChatRoomDetailViewModel model2 = fragment.getViewModel();
                // As with resend, dismissing comes after the view model call.
                model2.deleteMessage(eventId);
                dialog.dismiss();
            }
        }
    }

    /**
     * The kind value comes last; 0 means resend, and anything else means delete.
     */
    public MessageActionClickListener(@NonNull ChatRoomDetailFragment fragment, @NonNull String eventId, @NonNull BottomSheetDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.eventId = eventId;
        this.dialog = dialog;
    }
}
