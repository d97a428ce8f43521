/*
 * Fragment that shows the legal notice. It renders the view model's HTML content once it has
 * loaded and shows a progress indicator until then. It sets the activity title and attaches a
 * click listener, bound to this fragment, to the licenses view.
 */
package de.miritra.mapp.staticcontent

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import base.BaseBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentLegalNoticeBinding
import de.miritra.staffice.R
import app.model.parseHtml
import app.password.FragmentClickListener

class LegalNoticeFragment : BaseBindingFragment<FragmentLegalNoticeBinding>(FragmentLegalNoticeBinding::inflate), MavericksView {
    private val viewModel: LegalNoticeViewModel by fragmentViewModel()

    /**
     * Runs on every state change. Any content that is not Success, including loading and failure,
     * keeps the progress visible and leaves the notice text unchanged.
     */
    override fun invalidate(): Unit = withState(viewModel) {
        if (it.content is Success) {
            // isInvisible hides the progress but keeps its layout space.
            binding.progress.isInvisible = true
            binding.notice.text = it.content().parseHtml()
        } else {
            binding.progress.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.licenses.setOnClickListener(FragmentClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.legal_notice)
    }
}
