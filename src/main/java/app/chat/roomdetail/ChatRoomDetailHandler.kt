/*
 * Routes results from the chat room screen's activity launchers to the fragment's view model, with
 * the branch chosen by the kind number given to each handler. Kind 0 takes a permission Boolean,
 * and kinds 1 to 3 take an ActivityResult from image, video or file sources. Any other kind reads
 * edited image extras from a result. Image picks are not sent directly: kind 1 builds an intent
 * for ChatImagePreviewActivity and launches it through the fragment's resultLauncher. The same
 * object also acts as an Rx Consumer and Function that switch the typing indicator off and on.
 */
package app.chat.roomdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.media.getSize
import app.model.getUris
import app.model.showSnackbarFromResource
import de.miritra.mapp.chat.image.ChatImagePreviewActivity
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailFragment
import de.miritra.staffice.R
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Because kind fixes how the untyped result is cast, each launcher needs its own instance; a kind
 * that does not match the launcher's result type fails with a ClassCastException.
 */
class ChatRoomDetailHandler(val fragment: ChatRoomDetailFragment, val kind: Int) :
    ActivityResultCallback<Any>, Consumer<Unit>, Function<CharSequence, Unit> {
    override fun onActivityResult(o: Any) {
        when (kind) {
            0 -> {
                val isGranted = o as Boolean
                val model = fragment.viewModel
                if (isGranted) {
                    model.onStoragePermissionGranted()
                } else {
                    model.onStoragePermissionDenied()
                }
            }

            1 -> {
                val resultCode = (o as ActivityResult).resultCode
                val data = o.data
                if (resultCode == Activity.RESULT_OK) {
                    val intent: Intent
                    val cameraFile = fragment.cameraFile
                    // No action with an existing camera file, or an image-capture action, means a photo was taken
                    if (data?.action == null && cameraFile != null && cameraFile.exists() || MediaStore.ACTION_IMAGE_CAPTURE == data?.action) {
                        // The check above can pass on the capture action alone, so cameraFile is
                        // read again and a null file ends the handler without launching the
                        // preview.
                        val file = fragment.cameraFile ?: return
                        intent = Intent(fragment.requireContext(), ChatImagePreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("cameraImage", file.path)
                        // The two extras are exclusive: a camera result carries only a file path,
                        // and a gallery result carries only a list of URI strings.
                        bundle.putStringArrayList("galleryImage", null)
                        intent.putExtras(bundle)
                    } else {
                        // When getUris yields null, nothing is launched.
                        val uris = data.getUris() ?: return
                        intent = Intent(fragment.requireContext(), ChatImagePreviewActivity::class.java)
                        val images = ArrayList<String>()
                        for (uri in uris) {
                            images.add(uri.toString())
                        }
                        val bundle = Bundle()
                        bundle.putString("cameraImage", null)
                        bundle.putStringArrayList("galleryImage", images)
                        intent.putExtras(bundle)
                    }
                    // This is reached only for RESULT_OK, so a cancelled camera or picker does
                    // nothing.
                    fragment.resultLauncher.launch(intent, null)
                }
            }

            2 -> {
                val resultCode = (o as ActivityResult).resultCode
                val data = o.data
                if (resultCode == Activity.RESULT_OK) {
                    val file = fragment.videoFile
                    // No action with an existing video file, or a video-capture action, means a video was recorded
                    if (data?.action == null && file != null && file.exists() || MediaStore.ACTION_VIDEO_CAPTURE == data?.action) {
                        val v = fragment.videoFile
                        if (v != null) {
                            fragment.viewModel.sendVideoMessage(v)
                        }
                    } else {
                        val uris = data.getUris() ?: return
                        for (uri in uris) {
                            // One file over the limit stops the whole batch, and a null size
                            // passes the check. For example, with three videos where the second
                            // reports 150000000, the snackbar shows and none are sent.
                            if (getSize(uri, fragment.requireContext().contentResolver) != null && getSize(
                                    uri, fragment.requireContext().contentResolver
                                )!! > 100000000
                            ) {
                                fragment.showSnackbarFromResource(R.string.max_size_upload_file)
                                return
                            }
                        }
                        fragment.viewModel.sendVideoGalleryMessage(uris)
                    }
                }
            }

            3 -> {
                // Unlike kinds 1 and 2, resultCode is not checked here; only a null URI list skips
                // sending.
                val uris = (o as ActivityResult).data.getUris()
                if (uris != null) {
                    for (uri in uris) {
                        if (getSize(uri, fragment.requireContext().contentResolver) != null && getSize(
                                uri, fragment.requireContext().contentResolver
                            )!! > 100000000
                        ) {
                            fragment.showSnackbarFromResource(R.string.max_size_upload_file)
                            return
                        }
                    }
                    fragment.viewModel.sendFilesMessage(uris)
                }
            }

            else -> {
                val data = (o as ActivityResult).data
                // Extras come back untyped, and the type tag decides the cast: "cameraType" sends
                // a File and "galleryType" sends a List<Uri>. Any other or missing tag sends
                // nothing.
                val uri = data?.extras?.get("editedImage")
                val type = data?.extras?.get("editedImageType")
                if (type == "cameraType") {
                    fragment.viewModel.sendImageMessage(uri as File)
                } else if (type == "galleryType") {
                    fragment.viewModel.sendGalleryImageMessage(uri as List<Uri>)
                }
            }
        }
    }

    override fun accept(o: Unit) {
        // Each Unit emission marks the user as no longer typing.
        fragment.viewModel.handleUserIsTyping(false)
    }

    override fun apply(o: CharSequence) {
        // Each emitted text marks the user as typing, and Unit is the mapped result.
        fragment.viewModel.handleUserIsTyping(true)
    }
}
