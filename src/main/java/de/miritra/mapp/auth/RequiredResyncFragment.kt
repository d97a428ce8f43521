/*
 * Screen for a mandatory resync, which its view model starts as soon as it is created; this
 * fragment only reacts to the resynchronize result. On success it opens MainActivity with
 * synchronizeRequired set to false and finishes the current activity. On failure, invalidate hides
 * the content and shows an error with a retry button.
 */
package de.miritra.mapp.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.password.FragmentClickListener
import app.password.RequiredResyncState
import base.BaseBindingFragment
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentRequiredResyncBinding
import de.miritra.mapp.main.MainActivity

class RequiredResyncFragment :
    BaseBindingFragment<FragmentRequiredResyncBinding>(FragmentRequiredResyncBinding::inflate),
    MavericksView {

    val viewModel: RequiredResyncViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uniqueOnly keeps a success that was already handled from triggering navigation again
        // when the view is recreated.
        viewModel.onAsync(RequiredResyncState::resynchronize, uniqueOnly()) {
            startActivity(
                Intent(context, MainActivity::class.java)
                    .putExtra("synchronizeRequired", false)
            )
            // Finishing the hosting activity keeps Back from returning to the resync screen after
            // MainActivity opens.
            requireActivity().finish()
        }

        requireBinding().resyncRetry.setOnClickListener(FragmentClickListener(this))
    }

    // On failure show the error and the retry button, otherwise the regular content.
    override fun invalidate(): Unit = withState(viewModel) { state ->
        if (state.resynchronize is Fail) {
            requireBinding().content.isVisible = false
            requireBinding().error.isVisible = true
            requireBinding().resyncRetry.isVisible = true
        } else {
            requireBinding().content.isVisible = true
            requireBinding().error.isVisible = false
            requireBinding().resyncRetry.isVisible = false
        }
    }
}
