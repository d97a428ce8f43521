/*
 * Forwards the click to the fragment's view model. Neither the dialog nor the button index is
 * read, so the button this listener is set on alone decides when the note is sent.
 */
package app.valdenor;

import android.content.DialogInterface;

import de.miritra.mapp.valdenor.ValdeNorFragment;

/**
 * Yes button of the send confirmation: sends the doctor's note.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final ValdeNorFragment fragment;
    public final int kind;

    public ConfirmDialogListener(ValdeNorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The view model is looked up at click time, through the fragment that the listener holds.
        fragment.getViewModel().sendValdeNor();
    }
}
