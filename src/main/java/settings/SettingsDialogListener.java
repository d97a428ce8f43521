/*
 * Dialog click listener that logs out through the fragment's main view model; it ignores both the
 * dialog and which button was pressed.
 */
package settings;

import android.content.DialogInterface;

import de.miritra.mapp.settings.AppSettingsFragment;

/**
 * The OK button of the settings screen's logout dialog: logs the user out through the main view
 * model, which then opens the login screen.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final AppSettingsFragment fragment;
    public final int kind;

    public SettingsDialogListener(AppSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getMainViewModel is called at click time, not at construction, so the listener uses
        // whatever view model the fragment holds when clicked.
        this.fragment.getMainViewModel().logout();
    }
}
