/*
 * Handles three click actions of the key backup preparation screen, chosen by the id the fragment
 * passes in. Id 0 starts the backup, id 1 shows the card and tints the icon with the primary
 * color, and any other id hides the card and tints the icon with the theme's highlight color. The
 * show and hide branches only work while the fragment has a view binding.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.model.ViewUtilsKt;
import de.miritra.mapp.databinding.FragmentPrepareKeysBackupBinding;
import de.miritra.mapp.chat.backup.PrepareKeysBackupFragment;
import de.miritra.staffice.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PrepareKeysBackupClickListener implements View.OnClickListener {
    // Selects which of the actions below this listener runs
    public final int id;
    public final PrepareKeysBackupFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0: {
                PrepareKeysBackupFragment fragment = this.fragment;
                fragment.createBackup();
                return;
            }
            case 1: {
                PrepareKeysBackupFragment fragment = this.fragment;
                ViewBinding viewBinding = fragment.getBinding();
                // Each getBinding result is checked separately, so a missing binding throws a
                // NullPointerException before that view is touched.
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentPrepareKeysBackupBinding) viewBinding).cardView.setVisibility(View.VISIBLE);
                viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentPrepareKeysBackupBinding) viewBinding).icon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                return;
            }
            default: {
                PrepareKeysBackupFragment fragment = this.fragment;
                ViewBinding viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);

                ((FragmentPrepareKeysBackupBinding) viewBinding).cardView.setVisibility(View.GONE);
                viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);

                ImageView imageView = ((FragmentPrepareKeysBackupBinding) viewBinding).icon;
                Context contextOff = fragment.requireContext();
                Context contextOn = fragment.requireContext();

                // The attribute is resolved against the current theme to a resource id, which
                // getColor then turns into the color value; both contexts are the same fragment
                // context.
                int colorOn = ViewUtilsKt.resolveThemeResourceId(contextOn, R.attr.colorHighlight);
                imageView.setColorFilter(ContextCompat.getColor(contextOff, colorOn));
                return;
            }
        }
    }

    /**
     * The id is not checked, so any value besides 0 and 1 behaves as the hide action.
     */
    public PrepareKeysBackupClickListener(PrepareKeysBackupFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
