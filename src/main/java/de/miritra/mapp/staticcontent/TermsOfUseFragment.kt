/*
 * Displays the terms-of-use text. The activity title is set once the activity exists. On each
 * Mavericks invalidate pass, the view model's state decides whether the progress indicator or the
 * loaded content is shown.
 */
package de.miritra.mapp.staticcontent

import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentStaticContentBinding
import de.miritra.staffice.R
import app.model.parseHtml

class TermsOfUseFragment : BaseBindingFragment<FragmentStaticContentBinding>(FragmentStaticContentBinding::inflate), MavericksView {
    private val viewModel: TermsOfUseViewModel by fragmentViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().setTitle(R.string.terms_of_use)
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.content is Success) {
            binding.progress.visibility = View.INVISIBLE
            binding.contentText.text = state.content().parseHtml()
        } else {
            binding.progress.visibility = View.VISIBLE
        }
    }
}
