/*
 * Hosts ChatImagePreviewFragment full screen below a toolbar with an up arrow and an empty title.
 */
package de.miritra.mapp.chat.image

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import base.BaseActivity
import de.miritra.mapp.databinding.ActivityImageBinding
import de.miritra.staffice.R

/**
 * Previews the camera image or the picked gallery images before they are sent to a room. The
 * intent extras ("cameraImage" or "galleryImage") become the arguments of
 * [ChatImagePreviewFragment], which returns the edited image with result code 3.
 */
class ChatImagePreviewActivity : BaseActivity<ActivityImageBinding>(ActivityImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, ChatImagePreviewFragment().apply {
                    // The extras are passed unchanged, so the fragment sees exactly the keys the
                    // caller set.
                    arguments = intent.extras
                })
            }
        }
    }

    override fun setContentView(view: View) {
        // Every setContentView(View) call switches to ImageTheme before the view is attached.
        setTheme(R.style.ImageTheme)
        super.setContentView(view)
    }
}
