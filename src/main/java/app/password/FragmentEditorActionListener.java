/*
 * Handles the keyboard action on a text field in an auth or backup fragment by running the same
 * submit step a button would, chosen by the kind set in the constructor. Each branch casts the
 * stored target back, checks it is not null and calls one fragment method.
 */
package app.password;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import de.miritra.mapp.auth.ChangePasswordFragment;
import de.miritra.mapp.auth.ForgotPasswordFragment;
import de.miritra.mapp.auth.LoginFragment;
import de.miritra.mapp.auth.RegisterFragment;
import de.miritra.mapp.chat.backup.BackupForgotPasswordFragment;
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Constructors set 0 to 5 only, so the default branch serves kind 5, the keys backup
     * preparation screen.
     */
    public final int kind;
    /**
     * The fragment given to the constructor; it must match kind or the cast in onEditorAction
     * throws ClassCastException.
     */
    public final Object target;

    public FragmentEditorActionListener(ChangePasswordFragment changePasswordFragment) {
        this.kind = 0;
        this.target = changePasswordFragment;
    }

    public FragmentEditorActionListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.kind = 1;
        this.target = forgotPasswordFragment;
    }

    public FragmentEditorActionListener(LoginFragment loginFragment) {
        this.kind = 2;
        this.target = loginFragment;
    }

    public FragmentEditorActionListener(RegisterFragment registerFragment) {
        this.kind = 3;
        this.target = registerFragment;
    }

    public FragmentEditorActionListener(BackupForgotPasswordFragment backupForgotPasswordFragment) {
        this.kind = 4;
        this.target = backupForgotPasswordFragment;
    }

    public FragmentEditorActionListener(PrepareKeysBackupFragment prepareKeysBackupFragment) {
        this.kind = 5;
        this.target = prepareKeysBackupFragment;
    }

    /**
     * The action id and key event are ignored, so any editor action triggers the submit, and every
     * branch returns true to report the action as handled.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                // Shares the change-password entry point with FragmentClickListener kind 0, so
                // button and keyboard submit behave alike.
                changePasswordFragment.changePassword();
                return true;
            case 1:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                forgotPasswordFragment.resetPassword();
                return true;
            case 2:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.login();
                return true;
            case 3:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                registerFragment.submitRegistration();
                return true;
            case 4:
                BackupForgotPasswordFragment backupForgotPasswordFragment = (BackupForgotPasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(backupForgotPasswordFragment, "this$0");
                // Kinds 4 and 5 both call createBackup, on the forgot-password backup screen and
                // the key preparation screen respectively.
                backupForgotPasswordFragment.createBackup();
                return true;
            default:
                PrepareKeysBackupFragment prepareKeysBackupFragment = (PrepareKeysBackupFragment) this.target;
                Intrinsics.checkNotNullParameter(prepareKeysBackupFragment, "this$0");
                prepareKeysBackupFragment.createBackup();
                return true;
        }
    }
}
