/*
 * Handles two clicks of the key restore screen, chosen by the id the fragment passes in. Id 0
 * submits the typed password to the view model, and any other id opens the forgotten-password
 * screen through the activity's FragmentNavigator.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.di.FragmentNavigator;
import app.model.ViewUtilsKt;
import de.miritra.mapp.databinding.FragmentRestoreKeysBinding;
import de.miritra.mapp.chat.backup.BackupForgotPasswordFragment;
import de.miritra.mapp.chat.backup.RestoreKeysFragment;
import de.miritra.mapp.chat.backup.RestoreKeysViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RestoreKeysClickListener implements View.OnClickListener {
    // Selects which of the actions below this listener runs
    public final int id;
    public final RestoreKeysFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0: {
                RestoreKeysFragment fragment = this.fragment;
                ViewUtilsKt.hideKeyboard(fragment);
                RestoreKeysViewModel viewModel = fragment.getViewModel();
                ViewBinding viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                // The text is copied into a String before restoreKeys runs, so clearing the field
                // afterwards does not change the value passed on.
                String inputText = String.valueOf(((FragmentRestoreKeysBinding) viewBinding).password.getText());
                viewModel.restoreKeys(inputText);
                viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                Editable editable = ((FragmentRestoreKeysBinding) viewBinding).password.getText();
                // The field is emptied after submission so the password no longer stays in the
                // view; a null Editable is skipped.
                if (editable != null)
                    editable.clear();
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                // The activity must implement FragmentNavigator, otherwise the cast throws.
                FragmentNavigator.DefaultImpls.showFragment$default((FragmentNavigator) fragment.requireActivity(), new BackupForgotPasswordFragment(), false, 2, null);
                return;
            }
        }
    }

    public RestoreKeysClickListener(RestoreKeysFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
