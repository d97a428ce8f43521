/*
 * Handles clicks on a registration fragment: index 0 submits the registration, and any other index
 * closes the hosting NavigationActivity.
 */
package app.password

import android.view.View
import de.miritra.mapp.auth.RegisterFragment
import de.miritra.mapp.core.NavigationActivity

class FragmentClickListener3(private val fragment: RegisterFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> fragment.submitRegistration()
            else -> (fragment.activity as NavigationActivity).close()
        }
    }
}
