/*
 * Activity base that hosts one fragment in the R.id.container view. On a fresh start it asks the
 * subclass for its first fragment, and replaceFragment swaps whatever sits in that container.
 */
package app.di;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import de.miritra.staffice.R;

public abstract class SingleFragmentActivity<T extends ViewBinding> extends BaseActivity<T> {
    public final int containerId;

    public abstract Fragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the hosted fragment itself, so the first
        // fragment is only created when there is no saved state; otherwise a second copy would
        // replace the restored one.
        if (savedInstanceState == null) {
            showFragment(createFragment(), true);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackstack) {
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(containerId, fragment);
        // The back-stack entry is skipped while the container is still empty, so the first
        // fragment is not pushed and Back does not return to a blank container.
        if (addToBackstack && (getSupportFragmentManager().findFragmentById(containerId) != null)) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    public SingleFragmentActivity(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        super(bindingFactory);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingFactory, "bindingFactory");
        // Set in the constructor, so containerId is ready by the time onCreate runs.
        this.containerId = R.id.container;
    }
}
