/*
 * Shows one image on its own screen. The launching intent carries an image URL and a fallback
 * text, and onCreate copies both into the arguments of ChatRoomImageFragment. It uses the same
 * keys that createArguments writes.
 */
package de.miritra.mapp.chat.image

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import base.BaseActivity
import de.miritra.mapp.databinding.ActivityImageBinding
import de.miritra.staffice.R

class ChatRoomImageActivity :
    BaseActivity<ActivityImageBinding>(ActivityImageBinding::inflate) {

    companion object {
        fun createArguments(
            avatarUrl: String?, fallback: String
        ): Bundle = Bundle().apply {
            putString("avatarUrl", avatarUrl)
            putString("fallback", fallback)
        }
    }

    private val avatarUrl by lazy { intent.getStringExtra("avatarUrl") }
    /**
     * The !! throws on first access, in onCreate, if the intent has no fallback extra.
     */
    private val fallback by lazy { intent.getStringExtra("fallback")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBar.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // After recreation the fragment manager restores the fragment itself, so a fragment is
        // added only on the first start.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.container, ChatRoomImageFragment().apply {
                        arguments = createArguments(avatarUrl, fallback)
                    }
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setContentView(view: View) {
        // The theme is applied before the view is attached.
        setTheme(R.style.ImageTheme)
        super.setContentView(view)
    }

}
