/*
 * Plays a video file, passed in the intent, in a full-screen window, with the player sized to the
 * video's aspect ratio. onCreate reads the width, height and rotation from the file's metadata,
 * sets the view's dimension ratio, then starts playback with a media controller. setContentView
 * applies the stored theme and status bar colour before the layout is attached. Each time the
 * window gains focus, the system bars are hidden again.
 */
package de.miritra.mapp.news

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.airbnb.mvrx.viewModel
import de.miritra.mapp.databinding.ActivityVideoBinding
import de.miritra.mapp.main.MainViewModel
import de.miritra.staffice.R
import app.model.resolveThemeData
import java.io.File

class VideoActivity : BaseActivity<ActivityVideoBinding>(ActivityVideoBinding::inflate) {

    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val metaRetriever = MediaMetadataRetriever()
        // The "file" extra must be a File; the cast throws if it is absent or of another type.
        val videoFile = intent.getSerializableExtra("file") as File
        metaRetriever.setDataSource(videoFile.absolutePath)
        var width = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
        var height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
        val rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
        // Rotated videos report their dimensions unrotated, so swap them
        if(rotation == 90 || rotation == 270) {
            // The receiver (old height) is read before the block copies the old width into height,
            // so a 1920x1080 video at rotation 90 ends as width 1080, height 1920.
            width = height.also {
                height = width
            }
        }
        val layoutParams = binding.video.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout parses "w:h", e.g. "1080:1920", to give the view the video's
        // proportions.
        layoutParams.dimensionRatio = "$width:$height"
        binding.video.setMediaController( MediaController(this) )
        binding.video.setVideoPath(videoFile.absolutePath)
        binding.video.requestFocus()
        binding.video.start()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    override fun setContentView(view: View) {
        // The theme is set before colorSecondary is resolved and the view is attached, so both use
        // it; a null stored theme keeps the current one.
        mainViewModel.getStoredTheme()?.let { setTheme(it) }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.resolveThemeData(R.attr.colorSecondary)
        super.setContentView(view)
    }
}
