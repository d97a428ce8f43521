/*
 * Fragment offering a password form for restoring keys and reporting how the import went. The view
 * model holds importResult and progress; invalidate reads both on every state change to switch
 * between the form and the progress view. onAsync instead reacts once per result: a failure shows
 * a snackbar and a success shows an OK-only dialog.
 */
package de.miritra.mapp.chat.backup

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import base.BaseBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentRestoreKeysBinding
import de.miritra.staffice.R
import app.model.showSnackbarFromResource
import java.security.InvalidParameterException
import app.ui.listeners.DialogClickListener
import app.ui.listeners.RestoreKeysClickListener
import app.ui.listeners.RestoreKeysState

class RestoreKeysFragment : BaseBindingFragment<FragmentRestoreKeysBinding>(FragmentRestoreKeysBinding::inflate), MavericksView {

    /**
     * Scoped to this fragment, so the restore state lives only as long as the fragment's view
     * model store.
     */
    val viewModel: RestoreKeysViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument selects the click action of the shared listener.
        binding.restore.setOnClickListener(RestoreKeysClickListener(this, 0))
        binding.passwordForgotten.setOnClickListener(RestoreKeysClickListener(this, 1))

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enabled only while the field holds at least one character, so clearing it
                // disables the button again; whitespace counts as input.
                binding.restore.isEnabled = !s.isNullOrEmpty()
            }
        })

        // uniqueOnly delivers each result once, so the snackbar or dialog does not repeat when the
        // view is rebuilt with the same state. An InvalidParameterException gets the
        // wrong-password message and any other failure gets the generic restore error. The dialog
        // cannot be cancelled, so it closes only through OK, which DialogClickListener handles.
        viewModel.onAsync(RestoreKeysState::importResult, uniqueOnly(), onFail = {
            showSnackbarFromResource(
                if (it is InvalidParameterException) R.string.error_backup_password else R.string.restore_chat_error
            )
        }, onSuccess = {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.restore_chat)
                .setMessage(R.string.restore_chat_success)
                .setPositiveButton(android.R.string.ok, DialogClickListener(this))
                .setCancelable(false)
                .show()
        })
    }

    // Shows the progress while the import runs and after it succeeded, otherwise the form.
    override fun invalidate() = withState(viewModel) {
        // Success keeps the progress view, so the form never returns after a finished import; any
        // other state, including Fail, shows the form again so the user can retry.
        if (it.importResult is Loading || it.importResult is Success) {
            binding.progress.visibility = View.VISIBLE
            binding.progress.progress = it.progress
            binding.backupProgressDescription.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else {
            binding.progress.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
            binding.backupProgressDescription.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the host activity exists, so requireActivity does not throw here.
        requireActivity().setTitle(R.string.chat_backup_title)
    }
}
