/*
 * Three shared instances serve as dialog button listeners. Whichever instance is used and
 * whichever button is pressed, the click only dismisses the dialog.
 */
package app.chat.roomdetail;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener CANCEL_DIALOG = new DialogDismissListener(1);
    public static final DialogDismissListener CLOSE_ROOM_DIALOG = new DialogDismissListener(0);
    public static final DialogDismissListener OPEN_SETTINGS_DIALOG = new DialogDismissListener(2);
    /**
     * Kind only tells the instances apart. Every branch calls dismiss, and the which argument is
     * never read.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        if (kind == 0) {
            dialog.dismiss();
        } else if (kind == 1) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }

    public DialogDismissListener(int kind) {
        super();
        this.kind = kind;
    }
}
