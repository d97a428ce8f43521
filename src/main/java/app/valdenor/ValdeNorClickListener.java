/*
 * Handles two click behaviours for ValdeNorFragment, chosen by kind. Kind 0 updates the view
 * model's add-picture state. Any other kind hides the keyboard and asks for confirmation in a
 * yes/no dialog.
 */
package app.valdenor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.chat.roomdetail.DialogDismissListener;
import app.model.ViewUtilsKt;

import de.miritra.mapp.valdenor.ValdeNorFragment;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import de.miritra.mapp.valdenor.AddPictureLoading;
import de.miritra.mapp.valdenor.AddPictureSuccess;
import de.miritra.mapp.valdenor.AddPictureFailure;
import de.miritra.staffice.R;

public final class ValdeNorClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ValdeNorViewModel viewModel = this.fragment.getViewModel();
                // Loading is applied first and then replaced at once, by success when image
                // capture is available and by failure otherwise.
                viewModel.applyState(AddPictureLoading.INSTANCE);
                viewModel.applyState(viewModel.getPictureUtils().imageCaptureUtils.isCaptureAvailable() ? new AddPictureSuccess(viewModel) : AddPictureFailure.INSTANCE);
                break;
            default:
                ValdeNorFragment fragment = this.fragment;
                ViewUtilsKt.hideKeyboard(fragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle(R.string.confirm_dialog_title);
                builder.setMessage(R.string.confirm_dialog_message);
                // Only yes continues, through a ConfirmDialogListener of kind 0; no goes to the
                // shared CANCEL_DIALOG listener.
                builder.setPositiveButton(android.R.string.yes, new ConfirmDialogListener(fragment, 0));
                builder.setNegativeButton(android.R.string.no, DialogDismissListener.CANCEL_DIALOG);
                builder.show();
                break;
        }

    }

    public final int kind;
    public final ValdeNorFragment fragment;

    public ValdeNorClickListener(ValdeNorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
