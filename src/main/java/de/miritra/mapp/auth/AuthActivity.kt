/*
 * Shows the login screen as the only fragment, passing the launching intent's email and
 * login-error flag on to it as arguments.
 */
package de.miritra.mapp.auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.miritra.mapp.databinding.ActivityContainerBinding
import app.di.SingleFragmentActivity

class AuthActivity : SingleFragmentActivity<ActivityContainerBinding>(ActivityContainerBinding::inflate) {
    override fun createFragment(): Fragment {
        val email = intent.getStringExtra("email")
        // This defaults to false when the intent has no flag, and a missing email is passed on as
        // null.
        val showLoginError = intent.getBooleanExtra("showLoginError", false)
        return LoginFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
                putBoolean("showLoginError", showLoginError)
            }
        }
    }
}
