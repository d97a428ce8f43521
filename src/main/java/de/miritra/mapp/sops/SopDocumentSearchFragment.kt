/*
 * Shows a searchable list of SOP documents. Each text change in the action-bar SearchView is
 * passed to the view model, and invalidate renders the matches or an empty view. Row taps and
 * download requests from the list adapter go to the view model. Its async open, download-request
 * and download-completed results are observed in onViewCreated to open the file, ask for
 * confirmation with the size, or show a snackbar. The typed query is saved into the instance
 * state, read back in onCreate and applied once when the options menu is built.
 */
package de.miritra.mapp.sops

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.ChatUtilsKt
import app.ixrotor.DialogButtonListener
import app.model.openFile
import app.model.showSnackbarFromResource
import app.model.toggleKeyboard
import app.password.DialogClickListener
import app.sops.ui.SopDocumentListAdapter
import app.sops.ui.SopDocumentSearchState
import base.BaseBindingFragment2
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentSopDocumentSearchBinding
import de.miritra.staffice.R
import java.util.UUID

class SopDocumentSearchFragment :
    BaseBindingFragment2<FragmentSopDocumentSearchBinding>(
        FragmentSopDocumentSearchBinding::results,
        FragmentSopDocumentSearchBinding::inflate,
    ),
    MavericksView, SopDocumentListAdapter.Listener {

    val viewModel: SopDocumentSearchViewModel by fragmentViewModel()
    var searchView: SearchView? = null
    /**
     * Holds a restored query only between onCreate and onCreateOptionsMenu; it is null at every
     * other time.
     */
    var searchQuery: CharSequence? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.sops)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (savedInstanceState == null) {
            searchQuery = null
        } else {
            searchQuery = savedInstanceState.getCharSequence("searchQuery")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_sop_document_search, menu)

        // Configure search view
        val sv = menu.findItem(R.id.search).actionView as SearchView
        // Kept so onSaveInstanceState can read the query the user currently sees.
        searchView = sv
        // Restore the query saved before recreation
        searchQuery?.let {
            // Runs before the listener is attached and with submit false, so restoring the text
            // does not call onSearchChanged from here.
            sv.setQuery(it, false)
        }
        // Cleared so that rebuilding the menu later does not reapply stale saved text over what
        // the user has typed since.
        searchQuery = null
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onSearchChanged(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true marks submit as handled, so the SearchView skips its default
                // action; results already follow every keystroke.
                return true
            }

        })
        // Shows the field expanded and focused with the keyboard open as soon as the menu appears.
        sv.setIconifiedByDefault(false)
        sv.requestFocus()
        toggleKeyboard()

    }

    /**
     * If the menu was never built, searchView is null, so null is stored and onCreate restores
     * nothing.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Save search view query
        savedInstanceState.putCharSequence("searchQuery", searchView?.query)
    }

    /**
     * invalidate casts recyclerAdapter back to SopDocumentListAdapter, which relies on this
     * factory.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = SopDocumentListAdapter(false, this)

    override fun onDocumentSelected(id: UUID) {
        viewModel.openDocument(id)
    }

    override fun onDocumentDownloadRequested(id: UUID) {
        // Ask with the size first on a metered network, otherwise download directly
        if (viewModel.downloadUtils.get().isNetworkMetered()) {
            viewModel.downloadDocument(id)
        } else {
            viewModel.confirmDocumentDownload(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uniqueOnly means each emitted value is handled once, so a file is not reopened when the
        // view is recreated with the same state.
        viewModel.onAsync(SopDocumentSearchState::open, uniqueOnly()) {
            openFile(it.file, it.mimeType, null)
        }

        // The successful value destructures into the document id and its byte length, which is
        // formatted as a short size for the message.
        viewModel.onAsync(SopDocumentSearchState::downloadRequest, uniqueOnly()) { (documentId, length) ->
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.document_download_title)
            builder.setMessage(getString(R.string.document_download_message, ChatUtilsKt.formatShortFileSize(length, requireContext())))
            builder.setPositiveButton(android.R.string.ok, DialogClickListener(this, documentId))
            builder.setNegativeButton(android.R.string.cancel, DialogButtonListener.CANCEL_LISTENER)
            builder.show()
        }
        viewModel.onAsync(SopDocumentSearchState::downloadDocumentCompleted, uniqueOnly()) {
            showSnackbarFromResource(R.string.document_download_success_message)
        }
    }

    /**
     * Only a Success result changes the views; Loading or Fail leave the previous list and
     * visibility in place.
     */
    override fun invalidate() = withState(viewModel) { state ->
        // Matches
        if (state.results is Success) {
            val matches = state.results()
            if (matches.isNotEmpty()) {
                (recyclerAdapter as SopDocumentListAdapter).submitDocuments(matches, null)
                binding.results.visibility = View.VISIBLE
                binding.empty.visibility = View.INVISIBLE
            } else {
                // An empty result hides the list without resubmitting, so the adapter still holds
                // the previous matches behind the empty view.
                binding.results.visibility = View.INVISIBLE
                binding.empty.visibility = View.VISIBLE
            }
        }
    }
}
