/*
 * Shows a list of SOP documents and lets the user open them, download them one at a time or all at
 * once, and pull to refresh. Adapter callbacks and menu taps go to the fragment-scoped view model.
 * The one-shot results of those actions (file to open, size to confirm, download done, refresh
 * result) are handled by the onAsync subscriptions set up in onViewCreated. invalidate redraws the
 * title, the list, the download-all item and the refresh spinner from the current state. The menu
 * item reference only exists after onCreateOptionsMenu has run.
 */
package de.miritra.mapp.sops

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import de.miritra.mapp.databinding.FragmentSopDocumentListBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.mapp.network.UnauthorizedException
import de.miritra.staffice.R
import app.password.DialogClickListener
import app.sops.ui.SopDocumentListAdapter
import app.sops.ui.SopDocumentListState
import app.chat.util.ChatUtilsKt
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import app.ui.callback.CallbackAdapter
import app.ixrotor.ScrollToTopRunnable
import app.model.openFile
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import app.model.showSnackbarFromResource
import java.util.UUID

/**
 * The fragment is its own adapter listener, so taps on list rows come back to onDocumentSelected
 * and onDocumentDownloadRequested.
 */
class SopDocumentListFragment :
    BaseBindingFragment2<FragmentSopDocumentListBinding>(
        FragmentSopDocumentListBinding::documents,
        FragmentSopDocumentListBinding::inflate,
    ),
    MavericksView,
    SopDocumentListAdapter.Listener {

    val viewModel: SopDocumentListViewModel by fragmentViewModel()
    /**
     * Shared with the host activity; used here only to log out when a refresh fails as
     * unauthorized.
     */
    private val activityViewModel: MainViewModel by activityViewModel()
    /**
     * Stays null until onCreateOptionsMenu runs. An invalidate before then skips the visibility
     * update, and the update only happens on a later documents state.
     */
    private var downloadAllItem: MenuItem? = null

    override fun createAdapter(): RecyclerView.Adapter<*> = SopDocumentListAdapter(
        true,
        this,
    )

    /**
     * Nothing opens here directly; the result arrives through the open subscription in
     * onViewCreated.
     */
    override fun onDocumentSelected(id: UUID) {
        viewModel.openDocument(id)
    }

    override fun onDocumentDownloadRequested(id: UUID) {
        viewModel.downloadDocument(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refresh.apply {
            setColorSchemeColors(
                requireContext().resolveThemeData(R.attr.colorSecondary),
                requireContext().resolveThemeData(R.attr.colorInactive)
            )

            setOnRefreshListener(CallbackAdapter(this@SopDocumentListFragment))
        }

        // uniqueOnly delivers each distinct async value once, so a view recreated after a rotation
        // does not open the same file again.
        viewModel.onAsync(
            SopDocumentListState::open,
            deliveryMode = uniqueOnly(),
            onSuccess = { (document, uri) ->
                openFile(document, uri, null)
            },
        )

        // The dialog shows the total size in short form. OK hands the id and this fragment to
        // DialogClickListener; Cancel only dismisses, so no request follows.
        viewModel.onAsync(
            SopDocumentListState::downloadRequest,
            deliveryMode = uniqueOnly(),
        ) { (id, totalSize) ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.document_download_title)
                .setMessage(
                    getString(
                        R.string.document_download_message,
                        ChatUtilsKt.formatShortFileSize(totalSize, requireContext()),
                    ),
                )
                .setPositiveButton(android.R.string.ok, DialogClickListener(id, this))
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        viewModel.onAsync(
            SopDocumentListState::downloadDocumentCompleted,
            deliveryMode = uniqueOnly(),
        ) {
            showSnackbarFromResource(R.string.document_download_success_message)
        }

        viewModel.onAsync(
            SopDocumentListState::downloadAllDocumentsCompleted,
            deliveryMode = uniqueOnly(),
        ) {
            showSnackbarFromResource(R.string.document_download_all_success_message)
        }

        // The two lambdas are passed by position, failure first and then success.
        viewModel.onAsync(
            SopDocumentListState::refresh,
            deliveryMode = uniqueOnly(),
            {
                // An UnauthorizedException logs the whole app out instead of showing the generic
                // resync error.
                when (it) {
                    is UnauthorizedException -> activityViewModel.logout()
                    else -> showSnackbarFromResource(R.string.resynchronize_error)
                }
            },
            { showSnackbarFromResource(R.string.resynchronize_success) },
        )

        // Styles the alphabet index bar. Its colors come from the current theme, so they follow
        // theme changes.
        binding!!.documents.apply {
            setIndexBarTransparentValue(0F)
            setIndexTextSize(14)
            setIndexBarHighLightTextVisibility(true)
            setIndexBarStrokeVisibility(false)
            setIndexbarHighLightTextColor(context.resolveThemeResourceId(R.attr.colorListIndexActive))
            setIndexBarTextColor(context.resolveThemeResourceId(R.attr.colorListIndexInactive))
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Runs on every state change, so each branch acts only on the parts that have loaded.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.category is Success) {
            (activity as AppCompatActivity).supportActionBar?.setTitle(state.category().name)
        }

        if (state.documents is Success) {
            // Read before the new list is submitted, because submitting changes positions. For
            // example, if the first fully visible item is index 0, the value is true.
            val wasScrolledToTop = layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
            val documents = state.documents()
            (recyclerAdapter!! as SopDocumentListAdapter).submitDocuments(
                documents,
                ScrollToTopRunnable(wasScrolledToTop, this),
            )
            (recyclerView!! as IndexFastScrollRecyclerView).updateSections()

            // Visible only when at least one document has the state NEW; an empty list hides it.
            downloadAllItem?.isVisible = documents.any { it.state == DocumentState.NEW }
        }

        // The spinner stops on success or failure; while loading, isRefreshing is left unchanged.
        if (state.refresh is Success || state.refresh is Fail) {
            binding!!.refresh.isRefreshing = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().setTitle(R.string.sops)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never called and downloadAllItem stays null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_sop_document_list, menu)
        // Kept so that invalidate can toggle the item's visibility later.
        downloadAllItem = menu.findItem(R.id.downloadAll)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.downloadAll -> {
            // On a metered network downloadAll first asks with the total size; otherwise
            // confirmDownloadAll downloads at once. The item counts as handled either way.
            if (viewModel.downloadUtils.get().isNetworkMetered()) {
                viewModel.downloadAll()
            } else {
                viewModel.confirmDownloadAll()
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
