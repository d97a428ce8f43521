/*
 * Handles clicks for ForgotPasswordFragment: kind 0 starts resetPassword, and any other kind
 * closes the hosting NavigationActivity.
 */
package app.password

import android.view.View
import de.miritra.mapp.auth.ForgotPasswordFragment
import de.miritra.mapp.core.NavigationActivity

class FragmentClickListener2(
    val fragment: ForgotPasswordFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.resetPassword()
            else -> (fragment.activity as NavigationActivity).close()
        }
    }

}
