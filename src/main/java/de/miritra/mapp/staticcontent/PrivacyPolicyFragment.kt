/*
 * Shows the privacy policy as HTML-styled text from PrivacyPolicyViewModel. Mavericks calls
 * invalidate on every state change, and that swaps the progress indicator for the text once the
 * content is Success.
 */
package de.miritra.mapp.staticcontent

import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import app.model.parseHtml
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import de.miritra.mapp.databinding.FragmentStaticContentBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.staffice.R

class PrivacyPolicyFragment : BaseBindingFragment<FragmentStaticContentBinding>(
    FragmentStaticContentBinding::inflate), MavericksView {

	private val viewModel: PrivacyPolicyViewModel by fragmentViewModel()

	// Keeps the progress bar visible until the policy text has loaded
	override fun invalidate() = withState(viewModel) { state ->
		if (state.content is Success) {
			binding.progress.visibility = View.INVISIBLE
			// The call state.content() unwraps the Success value, and parseHtml turns the raw
			// markup into displayable text.
			binding.contentText.text = state.content().parseHtml()
		} else {
			binding.progress.visibility = View.VISIBLE
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The title goes on the host activity, because this fragment has no toolbar of its own.
		requireActivity().setTitle(R.string.privacy_policy)
	}
}
