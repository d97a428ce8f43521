/*
 * A stateless singleton click handler: every click, whichever button index is passed, simply
 * dismisses the dialog that sent it.
 */
package dialog;

import android.content.DialogInterface;

/**
 * Click handler for a dialog's cancel button: closes the dialog and does nothing else.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private DialogCancelListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
