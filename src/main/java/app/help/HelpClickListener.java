/*
 * One click listener class serves several buttons of a help screen and picks the action by the
 * type given to the constructor. Type 0 opens the support FAQ page through a VIEW intent, and type
 * 1 opens a chooser for an email addressed to support. Any other value shows a new
 * HelpFormFragment through the hosting activity. That activity must implement FragmentNavigator,
 * because it is cast to that type on click.
 */
package app.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.miritra.mapp.help.HelpFormFragment;
import de.miritra.mapp.help.HelpFragment;
import de.miritra.staffice.R;

import app.di.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction; only 0 and 1 have their own branches.
     */
    public final int type;
    public final HelpFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://support.example/faq/"));
                    fragment.startActivity(intent);
                    return;
                }
            case 1:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"info@support.example"});
                    Intent chooser = Intent.createChooser(intent, fragment.getString(R.string.write_email));
                    // The chooser is started only when some activity can handle the SENDTO intent,
                    // so with no mail app installed the click does nothing instead of making
                    // startActivity throw ActivityNotFoundException.
                    if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                        fragment.startActivity(chooser);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The mask 2 marks the second argument as defaulted, so the declared default
                    // is used in place of the false passed.
                    FragmentNavigator.DefaultImpls.showFragment$default((FragmentNavigator) fragment.requireActivity(),
                            new HelpFormFragment(), false, 2, null);
                    return;
                }
        }
    }

    public HelpClickListener(HelpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
