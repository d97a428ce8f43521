/*
 * Shared dialog button handlers, each picked by an index. Every predefined instance closes the
 * dialog: index 4 by cancel() and all the others by dismiss(). Callers reuse one constant per
 * purpose instead of creating new listeners.
 */
package app.ixrotor;

import android.content.DialogInterface;



public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public static final DialogButtonListener POST_LIST_LISTENER = new DialogButtonListener(0);
    public static final DialogButtonListener DISMISS_LISTENER = new DialogButtonListener(1);
    public static final DialogButtonListener CHAT_ROOM_LISTENER = new DialogButtonListener(2);
    public static final DialogButtonListener MAIN_LISTENER = new DialogButtonListener(3);
    public static final DialogButtonListener CANCEL_LISTENER = new DialogButtonListener(4);
    public static final DialogButtonListener SECOND_DISMISS_LISTENER = new DialogButtonListener(5);
    public static final DialogButtonListener TIME_TRACK_LISTENER = new DialogButtonListener(6);
    /**
     * Picks the branch in onClick; values outside 0 to 5, such as 6 for TIME_TRACK_LISTENER, take
     * the default dismiss branch.
     */
    public final int index;

    public DialogButtonListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            case 4:
                // Unlike dismiss(), cancel() also notifies the dialog's cancel listener, if one is
                // set.
                dialogInterface.cancel();
                break;
            case 5:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
