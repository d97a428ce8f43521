/*
 * One click listener serves three controls of the room detail screen, and the kind value fixed at
 * construction picks the action. Kind 0 reads the input field, passes the text to the view model's
 * sendTextMessage and then empties the field. Kind 1 asks the view model to add an image. Any
 * other value builds an attachment type popup, places it just above the chooseFile button and
 * animates two of its buttons in. Every branch except kind 1 reads the fragment's binding, so
 * those clicks must arrive while the fragment's view exists.
 */
package app.chat.roomdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.miritra.mapp.databinding.FragmentRoomDetailBinding;

import de.miritra.mapp.chat.roomdetail.AttachmentTypeSelectorView;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.model.ViewUtilsKt;

public final class ChatInputClickListener implements View.OnClickListener {
    /**
     * 0 sends the typed text, 1 adds an image, and any other value opens the attachment popup.
     */
    public final int kind;
    public final ChatRoomDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChatRoomDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChatRoomDetailViewModel model = fragment.getViewModel();
                ViewBinding bindings = fragment.getBinding();
                Intrinsics.checkNotNull(bindings);
                // The text is read before the field is cleared further down. An empty field is not
                // filtered out here, so an empty string reaches sendTextMessage.
                String input = ((FragmentRoomDetailBinding) bindings).input.getText().toString();
                Objects.requireNonNull(model);
                Intrinsics.checkNotNullParameter(input, "message");
                model.sendTextMessage(input);
                // Clearing comes only after sendTextMessage has been called, so the message is
                // taken from the field before it is emptied.
                bindings = fragment.getBinding();
                Intrinsics.checkNotNull(bindings);
                ((FragmentRoomDetailBinding) bindings).input.setText(null);
                return;
            }
            case 1: {
                ChatRoomDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().addImage();
                return;
            }
            default: {
                ChatRoomDetailFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                AttachmentTypeSelectorView popup = new AttachmentTypeSelectorView(context, layoutInflater, fragment);
                ViewBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                View anchor = ((FragmentRoomDetailBinding) binding).chooseFile;
                Intrinsics.checkNotNullExpressionValue(anchor, "binding.chooseFile");
                // The anchor is stored on the popup before it is shown, so the popup knows which
                // button it belongs to.
                popup.anchorView = anchor;
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int contentHeight;
                // Measure the popup content if it has not been laid out yet
                if (popup.getContentView().getHeight() == 0) {
                    View contentView = popup.getContentView();
                    Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
                    // A measure spec of 0 means UNSPECIFIED with size 0 for both dimensions, so
                    // the content takes its natural size.
                    contentView.measure(0, 0);
                    int measuredWidth = contentView.getMeasuredWidth();
                    int measuredHeight = contentView.getMeasuredHeight();
                    Pair size = new Pair<>(measuredWidth, measuredHeight);
                    // Only the measured height is used; the width goes into the pair but is never
                    // read.
                    contentHeight = ((Number) size.getSecond()).intValue();
                } else {
                    contentHeight = popup.getContentView().getHeight();
                }

                // With the anchor at screen y 1800 and a content height of 400, top is 1400. With
                // an anchor height of 120, yOff is 1520. At a density of 2, 32 dp is 64 px, so the
                // popup is shown at y 1456, with x 0 and no gravity.
                int top = location[1] - contentHeight;
                int yOff = anchor.getHeight() + top;
                Context anchorContext = anchor.getContext();
                Intrinsics.checkNotNullExpressionValue(anchorContext, "anchor.context");
                popup.showAtLocation(anchor, 0, 0, yOff - ViewUtilsKt.dpToPx(32, anchorContext));
                View contentView = popup.getContentView();
                Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
                // The layout change listener is added after showAtLocation, so it is called for
                // the layouts that follow showing. It receives both the popup and the anchor.
                contentView.addOnLayoutChangeListener(new CircularRevealListener(popup, anchor));
                ImageButton photoButton = (ImageButton) popup.binding.button3;
                Intrinsics.checkNotNullExpressionValue(photoButton, "views.attachmentPhotoButton");
                // Both attachment buttons get the same second argument, 125, so they animate
                // alike.
                popup.animateEntrance(photoButton, 125);
                ImageButton documentButton = (ImageButton) popup.binding.button2;
                Intrinsics.checkNotNullExpressionValue(documentButton, "views.attachmentDocumentButton");
                popup.animateEntrance(documentButton, 125);
                return;
            }
        }
    }

    /**
     * The index is stored as kind without a check; any value other than 0 or 1 selects the popup
     * branch.
     */
    public ChatInputClickListener(@NonNull ChatRoomDetailFragment fragment, int index) {
        super();
        this.kind = index;
        this.fragment = fragment;
    }
}
