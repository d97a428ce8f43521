/*
 * The screen captures a picture with the camera app and sends it, driven entirely by
 * ValdeNorViewModel state. Button clicks go to ValdeNorClickListener. When the view model's
 * pictureFile succeeds, the fragment turns the file into a content Uri, keeps it in cameraUri and
 * launches the camera with write permission to it. The result returns through CallbackAdapter.
 * Failures of the three async fields show snackbars, and invalidate redraws the progress bar,
 * buttons and preview from each new state.
 */
package de.miritra.mapp.valdenor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.model.getFileUri
import app.model.showSnackbarFromResource
import app.ui.callback.CallbackAdapter
import app.valdenor.ValdeNorClickListener
import app.valdenor.ValdeNorState
import base.BaseBindingFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import de.miritra.mapp.databinding.FragmentValdeNorBinding
import de.miritra.staffice.R

/**
 * Doctor's note screen: takes a picture of the note with the camera app and sends it.
 */
class ValdeNorFragment : BaseBindingFragment<FragmentValdeNorBinding>(FragmentValdeNorBinding::inflate), MavericksView {

    /**
     * Obtained through Mavericks' fragmentViewModel, so it is scoped to this fragment and kept
     * across configuration changes.
     */
    val viewModel: ValdeNorViewModel by fragmentViewModel()

    /** Uri the camera app writes to; CallbackAdapter revokes its write grant and clears it after a result. */
    var cameraUri: Uri? = null

    // CallbackAdapter (kind 16) turns a successful capture into the picture to send; it implements
    // the raw ActivityResultCallback, hence the cast.
    @Suppress("UNCHECKED_CAST")
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackAdapter(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kind 0 adds a picture, kind 1 asks whether to send it.
        binding.addPicture.setOnClickListener(ValdeNorClickListener(this, 0))
        binding.send.setOnClickListener(ValdeNorClickListener(this, 1))

        // pictureFile is the file the camera app writes the new picture to.
        viewModel.onAsync(ValdeNorState::pictureFile, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.error_no_image_source)
        }, onSuccess = { file ->
            val uri = file.getFileUri(requireContext())
            cameraUri = uri
            cameraLauncher.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        })
        // picture holds the stored image. Only its failure is handled here, because a successful
        // picture is drawn by invalidate.
        viewModel.onAsync(ValdeNorState::picture, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.error_storage)
        })
        // uniqueOnly fires each handler once per distinct Async value, so a state delivered again
        // after the view is recreated does not repeat a snackbar or relaunch the camera.
        viewModel.onAsync(ValdeNorState::sendResult, uniqueOnly(), onFail = {
            showSnackbarFromResource(R.string.valdenor_send_error)
        }, onSuccess = {
            showSnackbarFromResource(R.string.valdenor_send_success)
        })
    }

    // Sending needs a picture; both buttons wait while the picture is stored or sent.
    override fun invalidate(): Unit = withState(viewModel) { state ->
        val busy = state.picture is Loading || state.sendResult is Loading
        // For example, while sendResult is Loading, the progress bar shows and both buttons are
        // off even though a picture exists.
        binding.progress.visibility = if (busy) View.VISIBLE else View.GONE
        binding.addPicture.isEnabled = !busy
        // Reading the Async this way gives the picture it holds, or null when it holds none.
        val picture = state.picture()
        binding.send.isEnabled = !busy && picture != null
        if (picture != null) {
            // The file keeps its name for every new picture, so its time tells Glide it changed.
            Glide.with(this).load(picture).signature(ObjectKey(picture.lastModified())).into(binding.picture)
        } else {
            // Clearing cancels any pending load and empties the view, so an old picture does not
            // stay on screen.
            Glide.with(this).clear(binding.picture)
        }
    }
}
