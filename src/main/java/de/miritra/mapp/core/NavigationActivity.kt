/*
 * Fragments are shown through one two-argument method. The single-argument form from
 * FragmentNavigator forwards to it with true, so an implementation supplies only the former.
 */
package de.miritra.mapp.core

import androidx.fragment.app.Fragment
import app.di.FragmentNavigator

/** An activity that shows the app's fragments; [transition] puts the fragment on the back stack. */
interface NavigationActivity : FragmentNavigator {
    override fun showFragment(fragment: Fragment, transition: Boolean)

    /** A screen opened from another goes on the back stack, so Back (and popBackStack) returns to it. */
    override fun showFragment(fragment: Fragment) = showFragment(fragment, true)
}
