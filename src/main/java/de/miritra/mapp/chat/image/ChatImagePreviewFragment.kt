/*
 * Shows a camera photo or a set of gallery images for a chat message, lets the user crop the shown
 * image with UCrop and paint on it, and returns the edited result to the hosting activity.
 * onViewCreated reads the fragment arguments and tells the view model which source to use. It then
 * observes three async state properties: a crop result launches the crop screen, and a draw result
 * saves the painted bitmap and finishes the activity. invalidate renders the preview and
 * thumbnails from state, and the options menu drives cropping, painting and stroke reset.
 */
package de.miritra.mapp.chat.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment2
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import app.di.UCropContract
import de.miritra.mapp.databinding.FragmentImagePreviewBinding
import de.miritra.staffice.R
import app.ui.listeners.DialogClickListener
import app.chat.image.ChatImageSelectAdapter
import app.chat.image.ImagePreviewState
import app.chat.image.ChatImageViewModel2
import app.password.FragmentClickListener
import logging.Logger
import app.model.showStorageError
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

class ChatImagePreviewFragment : BaseBindingFragment2<FragmentImagePreviewBinding>(
    FragmentImagePreviewBinding::selectableImages,
    FragmentImagePreviewBinding::inflate
), MavericksView,
    ChatImageSelectAdapter.OnImageClickListener, ChatPreviewImageView.TouchListener {

    /**
     * Besides Mavericks state, this view model also holds tempImageFile, selectedImageUris and
     * galleryIndex as plain properties that this fragment reads and writes directly.
     */
    val viewModel: ChatImageViewModel2 by fragmentViewModel()
    private var paintMenuItem: MenuItem? = null
    private var resetPaintMenuItem: MenuItem? = null
    /**
     * Stays null until onViewCreated reads the arguments; it is true for a camera image or a
     * single gallery image and false for several, and it sets whether the paint menu item is
     * visible.
     */
    private var singleImage: Boolean? = null
    /**
     * Passed to showStorageError so a storage failure can ask for a permission; the result itself
     * is ignored.
     */
    private val permissionLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {}

    /**
     * The crop contract yields null when no cropped image comes back, and the preview is then left
     * unchanged.
     */
    private val imagePickerLauncher = this.registerForActivityResult(UCropContract()) { uri ->
        if (uri != null) {
            viewModel.updateImagePreview(uri)
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ChatImageSelectAdapter(this)
    }

    override fun createLayoutManager(): LinearLayoutManager {
        // Lays the selectable thumbnails out as one horizontal, non-reversed strip.
        return LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onImageClick(index: Int) {
        viewModel.onSelectableGalleryImageClicked(index)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                true
            }
            R.id.cropImage -> {
                // The camera file is preferred; otherwise the gallery image at
                // galleryIndex is cropped.
                if (viewModel.tempImageFile != null) {
                    viewModel.userCameraImageForCrop(viewModel.tempImageFile!!)
                } else if (viewModel.selectedImageUris != null) {
                    // galleryIndex must lie within selectedImageUris, because the element is read
                    // by index without a bounds check.
                    viewModel.useGalleryImageForCrop(viewModel.selectedImageUris!![viewModel.galleryIndex])
                }
                true
            }
            R.id.paintImage -> {
                // Drawing starts only after a color is confirmed, because only the positive button
                // sets the paint color and enables drawing on the image view.
                val dialog = ColorPickerDialog.Builder(requireContext())
                dialog.setPositiveButton(android.R.string.ok, object : ColorEnvelopeListener {
                    override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                        if (envelope != null) {
                            binding.image.mPaint.color = envelope.color
                            binding.image.drawEnabled = true
                        }
                    }
                })
                dialog.setNegativeButton(
                    android.R.string.cancel,
                    DialogClickListener(this)
                )
                dialog.attachAlphaSlideBar(true)
                dialog.attachBrightnessSlideBar(true)
                dialog.setBottomSpace(12)
                // Not cancelable, so the dialog closes only through OK or Cancel.
                dialog.setCancelable(false)
                dialog.show()
                true
            }
            R.id.resetPaintImage -> {
                // A fresh Path drops every stroke drawn so far, and invalidate redraws the image
                // without them.
                binding.image.path = Path()
                binding.image.invalidate()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setListener(this)
        // A camera image takes precedence, and the gallery list is used only when no camera string
        // was passed.
        val cameraImageUri = arguments?.getString(CAMERA_IMAGE)
        val galleryImageUri = arguments?.getStringArrayList(GALLERY_IMAGE)
        cameraImageUri?.let {
            viewModel.useCameraImage(it)
            singleImage = true
        } ?: run {
            galleryImageUri?.let {
                viewModel.useGalleryImages(it)
                singleImage = it.size == 1
            }
        }
        // uniqueOnly makes each async value be handled once, so observing again, for example after
        // the view is recreated, does not relaunch the crop screen.
        viewModel.onAsync(ImagePreviewState::imageCrop, uniqueOnly(), onFail = { throwable ->
            showStorageError(throwable, permissionLauncher)
        }, onSuccess = { (source, destination) ->
            imagePickerLauncher.launch(
                UCropContract.CropImageConfig(Pair(source, destination), null, null, null)
            )
        })
        // The success pair carries the cropped file's URI second; the view's current bitmap,
        // strokes included, is encoded as JPEG at quality 100 and written over that file.
        viewModel.onAsync(ImagePreviewState::cameraImageDraw, uniqueOnly(), onFail = { throwable ->
            showStorageError(throwable, permissionLauncher)
        }, onSuccess = { (_, croppedUri) ->
            val bm = binding.image.imageBitmap
            // Overwrite the cropped file with the drawn-on bitmap
            val stream = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val bytes = stream.toByteArray()
            val fileOutputStream = FileOutputStream(croppedUri.path)
            try {
                fileOutputStream.write(bytes)
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                fileOutputStream.flush()
                fileOutputStream.close()
                // This runs in the finally block, so tempImageFile points to the cropped file even
                // when the write threw.
                viewModel.tempImageFile = croppedUri.toFile()
            }
            val intent = Intent().apply {
                // The type extra tells the caller whether EDITED_IMAGE holds a single file or a
                // list of URIs.
                putExtra(EDITED_IMAGE, viewModel.tempImageFile)
                putExtra(EDITED_IMAGE_TYPE, CAMERA_TYPE)
            }
            requireActivity().setResult(3, intent)
            requireActivity().finish()
        })
        // Same save as the camera branch, but the cropped URI replaces the first selected image
        // and the whole list is returned.
        viewModel.onAsync(ImagePreviewState::galleryImageDraw, uniqueOnly(), onFail = { throwable ->
            showStorageError(throwable, permissionLauncher)
        }, onSuccess = { (_, croppedUri) ->
            val bm = binding.image.imageBitmap
            // Overwrite the cropped file with the drawn-on bitmap
            val stream = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val bytes = stream.toByteArray()
            val fileOutputStream = FileOutputStream(croppedUri.path)
            try {
                fileOutputStream.write(bytes)
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                fileOutputStream.flush()
                fileOutputStream.close()
                val images = viewModel.selectedImageUris
                if (images != null && images.isNotEmpty()) {
                    // Only index 0 is replaced, which matches the single-image case where the
                    // paint item is shown.
                    images[0] = croppedUri
                }
            }
            val intent = Intent().apply {
                putExtra(EDITED_IMAGE, viewModel.selectedImageUris)
                putExtra(EDITED_IMAGE_TYPE, GALLERY_TYPE)
            }
            requireActivity().setResult(3, intent)
            requireActivity().finish()
        })
        binding.send.setOnClickListener(
            FragmentClickListener(this)
        )
        // With no item animator, resubmitting the list on every invalidate does not animate the
        // thumbnails.
        binding.selectableImages.itemAnimator = null
        // Builds the thumbnail list in state, which invalidate then submits to the adapter.
        viewModel.prepareGalleryImagesSelectionView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_chat_image_preview, menu)
        paintMenuItem = menu.findItem(R.id.paintImage)
        resetPaintMenuItem = menu.findItem(R.id.resetPaintImage)
        // If singleImage is still null, the paint item keeps the visibility set in the menu
        // resource.
        singleImage?.let { paintMenuItem?.isVisible = it }
    }

    /**
     * Called by the preview image view on touch movement; a stroke may now exist, so the reset
     * item is shown.
     */
    override fun onMove() {
        resetPaintMenuItem?.isVisible = true
    }

    /**
     * Mavericks calls this on every state change, so everything shown here is rebuilt from the
     * current state each time.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (viewModel.selectedImageUris != null && viewModel.selectedImageUris!!.size > 1) {
                // When more than one image is selected, the image view's bounds are set to zero
                // size before the new preview is loaded.
                binding.image.layout(0, 0, 0, 0)
            }
            // Loads the preview only when state holds one, so a null preview leaves the previous
            // image in place.
            if (state.imagePreview != null) {
                Glide.with(this)
                    .load(state.imagePreview)
                    .into(binding.image)
            }
            (recyclerAdapter!! as ChatImageSelectAdapter).submitList(state.selectableGalleryImages)
        }
    }

    companion object {

        /**
         * Keys and values for the result intent; EDITED_IMAGE_TYPE holds either GALLERY_TYPE or
         * CAMERA_TYPE.
         */
        const val EDITED_IMAGE_TYPE = "editedImageType"
        const val EDITED_IMAGE = "editedImage"
        const val GALLERY_TYPE = "galleryType"
        const val CAMERA_TYPE = "cameraType"

        /**
         * Argument keys: CAMERA_IMAGE holds a single URI string, and GALLERY_IMAGE holds a string
         * array list.
         */
        const val CAMERA_IMAGE = "cameraImage"
        const val GALLERY_IMAGE = "galleryImage"

    }
}
