/*
 * Shows a help form where the user picks a topic from a dropdown and describes an error, and
 * mirrors the view model's send request in the UI. While send is loading, invalidate hides the
 * form behind a progress indicator. The onAsync callback registered in onCreate then shows a
 * snackbar on failure or a non-cancelable confirmation dialog on success.
 */
package de.miritra.mapp.help

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import base.BaseBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentHelpFormBinding
import de.miritra.mapp.network.ConnectionException
import de.miritra.staffice.R
import app.ui.listeners.DialogClickListener
import app.model.showSnackbarFromResource
import app.password.FragmentClickListener

class HelpFormFragment : BaseBindingFragment<FragmentHelpFormBinding>(
  FragmentHelpFormBinding::inflate,
), MavericksView {

  val viewModel: app.help.HelpViewModel by fragmentViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Handle result of sending error report
    viewModel.onAsync(app.help.HelpFormState::send, uniqueOnly(),
      onFail = { showSnackbarFromResource(if (it is ConnectionException) R.string.error_connection else R.string.send_help_form_error) },
      onSuccess = {
        AlertDialog.Builder(requireContext())
          .setMessage(R.string.send_help_form_success)
          .setPositiveButton(android.R.string.ok, DialogClickListener(this))
          .setCancelable(false)
          .show()
      })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Disable submit button if editText is blank
    binding.errorDescription.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) = Unit
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Blank text counts as empty, so "  " disables the button like "" does, while " a" enables
        // it.
        binding.send.isEnabled = p0 != null && !p0.isBlank()
      }
    })

    // Bind dropdown adapter
    val mailTargets = listOf(
      getString(R.string.news),
      getString(R.string.chat),
      getString(R.string.sops),
      getString(R.string.contact),
      getString(R.string.doctors_note),
      getString(R.string.time_tracking),
      getString(R.string.something_else)
    )
    val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, mailTargets)
    binding.selection.setAdapter(adapter)
    // Preselects the first topic; passing false stops AutoCompleteTextView from filtering the list
    // down to that entry.
    binding.selection.setText(adapter.getItem(0), false)

    // Bind action button
    binding.send.setOnClickListener(FragmentClickListener(this))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    requireActivity().title = getString(R.string.report_error)
  }

  /**
   * Success leaves the progress indicator showing, so the form stays hidden while the dialog is
   * up; Uninitialized and Fail reach the else branch and show the form again.
   */
  override fun invalidate() = withState(viewModel) { state ->
    when (state.send) {
      is Loading -> {
        binding.content.setVisibility(View.GONE)
        binding.progress.setVisibility(View.VISIBLE)
      }
      is Success -> Unit
      else -> {
        binding.content.setVisibility(View.VISIBLE)
        binding.progress.setVisibility(View.GONE)
      }
    }
  }

}
