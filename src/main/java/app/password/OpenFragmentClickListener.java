/*
 * Opens an auth screen on click through the FragmentNavigator given to the constructor: kind 0
 * shows the forgot-password screen and any other kind the registration screen.
 */
package app.password;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.di.FragmentNavigator;

import de.miritra.mapp.auth.ForgotPasswordFragment;
import de.miritra.mapp.auth.RegisterFragment;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The navigator supplied by the caller, reused for every click and checked non-null before
     * each use.
     */
    public final FragmentNavigator activity;

    public OpenFragmentClickListener(FragmentNavigator fragmentNavigator, int i) {
        this.kind = i;
        this.activity = fragmentNavigator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentNavigator fragmentNavigator = this.activity;
                Intrinsics.checkNotNullParameter(fragmentNavigator, "$activity");
                // A new fragment instance is created per click; mask 2 leaves the boolean argument
                // at its declared default instead of the false shown.
                FragmentNavigator.DefaultImpls.showFragment$default(fragmentNavigator, new ForgotPasswordFragment(), false, 2, null);
                return;
            default:
                FragmentNavigator fragmentNavigator2 = this.activity;
                Intrinsics.checkNotNullParameter(fragmentNavigator2, "$activity");
                FragmentNavigator.DefaultImpls.showFragment$default(fragmentNavigator2, new RegisterFragment(), false, 2, null);
                return;
        }
    }
}
