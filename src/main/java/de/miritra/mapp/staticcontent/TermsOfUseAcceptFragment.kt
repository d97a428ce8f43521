/*
 * Screen that shows the terms of use loaded by TermsOfUseAcceptViewModel and reports the progress
 * of the accept request. The view model's content and accept Async fields drive invalidate, which
 * switches between the content and progress views. onCreate reacts to the accept result by showing
 * a connection error or by handing off to MainActivity. Button clicks and checkbox changes go to
 * listener objects that are given this fragment.
 */
package de.miritra.mapp.staticcontent

import base.BaseBindingFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentTermsOfUseAcceptBinding
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.network.ConnectionException
import de.miritra.staffice.R
import app.model.parseHtml
import app.model.showSnackbarFromResource
import legal.TermsCheckedChangeListener
import legal.TermsOfUseAcceptState
import app.password.FragmentClickListener

class TermsOfUseAcceptFragment : BaseBindingFragment<FragmentTermsOfUseAcceptBinding>(FragmentTermsOfUseAcceptBinding::inflate), MavericksView {

    val viewModel: TermsOfUseAcceptViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly delivers each distinct accept result only once, so the navigation or snackbar
        // is not repeated when the subscription restarts, for example after rotation. Failures
        // that are not a ConnectionException get no message here.
        viewModel.onAsync(TermsOfUseAcceptState::accept, uniqueOnly(), onFail = {
            if (it is ConnectionException) {
                showSnackbarFromResource(R.string.error_connection)
            }
        }) {
            // open main activity with a request to synchronize, then close this one
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("synchronizeRequired", true)
            }
            startActivity(intent)
            // Finishing the host activity takes this screen off the back stack, so pressing back
            // in MainActivity cannot return to it.
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionAccept.setOnClickListener(FragmentClickListener(this@TermsOfUseAcceptFragment))
            check.setOnCheckedChangeListener(TermsCheckedChangeListener(this@TermsOfUseAcceptFragment))
        }
    }

    override fun invalidate() = withState(viewModel) { state ->
        when (val content = state.content) {
            is Success -> {
                binding.content.visibility = View.VISIBLE
                binding.termsOfUse.text = content().parseHtml()
            }
            // dont load anything yet
            else -> {
            }
        }
        // This runs after the content branch, so during Loading it hides the content that was just
        // made VISIBLE above. On Fail the content is shown again and the progress indicator is
        // hidden.
        when (state.accept) {
            // accept is being sent to the API, show loading
            is Loading -> {
                binding.progress.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            }
            is Fail -> {
                binding.progress.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.terms_of_use)
    }

}
