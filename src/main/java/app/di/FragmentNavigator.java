package app.di;

import androidx.fragment.app.Fragment;

/** Navigation between fragments. */
public interface FragmentNavigator {

    /**
     * Shows the given {@code fragment}.
     *
     * @param fragment        The fragment to display.
     * @param addToBackstack  Whether the fragment should be added to the back stack.
     */
    void showFragment(Fragment fragment, boolean addToBackstack);

    default void showFragment(Fragment fragment) {
        showFragment(fragment, false);
    }

    void close();


    final class DefaultImpls {
        /**
         * Default-argument helper. When bit 2 of mask is set, the caller omitted addToBackstack,
         * and it is forced to false.
         */
        public static void showFragment$default(FragmentNavigator navigator, Fragment fragment, boolean addToBackstack, int mask, Object marker) {
            if ((mask & 2) != 0) {
                addToBackstack = false;
            }

            navigator.showFragment(fragment, addToBackstack);
        }
    }
}
