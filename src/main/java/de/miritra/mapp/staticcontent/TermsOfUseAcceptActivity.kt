/*
 * Hosts TermsOfUseAcceptFragment as the single fragment of a container activity. It applies the
 * stored theme and the status bar color before the layout is set.
 */
package de.miritra.mapp.staticcontent

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.di.SingleFragmentActivity
import app.model.resolveThemeData
import de.miritra.mapp.databinding.ActivityContainerBinding
import com.airbnb.mvrx.viewModel
import de.miritra.mapp.main.MainViewModel
import de.miritra.staffice.R

class TermsOfUseAcceptActivity : SingleFragmentActivity<ActivityContainerBinding>(
    ActivityContainerBinding::inflate) {

	private val mainViewModelLazy: MainViewModel by viewModel()

	override fun setContentView(view: View) {
		// The theme must be set before super.setContentView so the inflated views pick it up; if
		// no theme is stored, the current theme stays.
		mainViewModelLazy.getStoredTheme()?.let { setTheme(it) }
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = resolveThemeData(R.attr.colorSecondary)
		super.setContentView(view)
	}

	override fun createFragment(): Fragment = TermsOfUseAcceptFragment()
}
