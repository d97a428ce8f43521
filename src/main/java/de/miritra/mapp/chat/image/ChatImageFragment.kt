/*
 * Displays the image of one chat event, with save and share actions, as a Mavericks view.
 * invalidate shows progress while the session or event loads. It then resolves a temporary
 * sharable URI from the event's attachment content and loads it with Glide. The save menu entry
 * asks for confirmation first. The outcomes of saving and sharing come back as saveImageResult and
 * shareableImageUri, which onViewCreated observes; a failed save is passed to showStorageError
 * together with the permission launcher.
 */
package de.miritra.mapp.chat.image

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.chat.image.ChatImageState
import app.model.showSnackbarFromResource
import app.model.showStorageError
import app.ui.callback.CallbackAdapter
import app.ui.listeners.DialogClickListener
import base.BaseBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import de.miritra.mapp.databinding.FragmentChatImageBinding
import de.miritra.staffice.R
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent
import org.gallarel.android.sdk.api.session.room.timeline.extractContent

/**
 * Shows the image of one chat event (room and event from the Mavericks argument) and lets the
 * user save it to the pictures or share it.
 */
class ChatImageFragment : BaseBindingFragment<FragmentChatImageBinding>(FragmentChatImageBinding::inflate),
    MavericksView {

    val viewModel: ChatImageViewModel by fragmentViewModel()

    /** Asks for the storage permission that saving needs before Android 10; a grant saves. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackAdapter(this) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the save and share menu entries are never created.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uniqueOnly delivers each result once, so a recreated view does not repeat the snackbar
        // or reopen the share chooser.
        viewModel.onAsync(ChatImageState::saveImageResult, uniqueOnly(), onFail = {
            showStorageError(it, pickImageLauncher)
        }, onSuccess = {
            showSnackbarFromResource(R.string.chat_image_saved)
        })
        viewModel.onAsync(ChatImageState::shareableImageUri, uniqueOnly(), onSuccess = { uri ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the shared URI without a permission of
                // its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.chat_image_menu_share)))
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_chat_image, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.chatImageSave -> {
                // Saving waits for confirmation; the positive button goes to DialogClickListener
                // with this fragment, and cancel only dismisses.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.chat_image_save_question)
                    .setPositiveButton(android.R.string.ok, DialogClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }
            R.id.chatImageShare -> {
                withState(viewModel, ChatImageShare(viewModel))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            requireBinding().progress.isVisible = state.event is Loading || state.session is Loading
            // Each missing piece (session, attachment content or temporary URI) ends this pass and
            // leaves the image view as it was.
            val session = state.session()?.getOrNull() ?: return@withState
            val message = state.event()?.extractContent() as? MessageWithAttachmentContent ?: return@withState
            val uri = session.fileService().getTemporarySharableURI(message) ?: return@withState
            // Runs on every state change, so the image is loaded again each time invalidate gets
            // past these checks.
            Glide.with(this).load(uri).into(requireBinding().image)
        }
    }
}
