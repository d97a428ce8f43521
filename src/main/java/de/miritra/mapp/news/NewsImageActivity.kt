/*
 * Takes a download URL and a credentials list from the launching intent and hosts a
 * NewsImageFragment that shows the image. Factory.createArguments builds the extras under the same
 * keys that onCreate reads, packing the pair as first, then second. onCreate adds the fragment
 * only on a fresh start, because after recreation the fragment manager restores it.
 */
package de.miritra.mapp.news

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentTransaction
import base.BaseActivity
import de.miritra.mapp.databinding.ActivityImageBinding
import de.miritra.staffice.R

/**
 * Activity to display the given downloadUrl with its authentication credentials in a correctly
 * initialized fragment.
 */
class NewsImageActivity : BaseActivity<ActivityImageBinding>(ActivityImageBinding::inflate) {
    /**
     * Both extras are required, so a missing key throws on first access, which happens in onCreate
     * on a fresh start.
     */
    private val downloadUrl by lazy { intent.getStringExtra("downloadUrl")!! }

    private val credentials by lazy { intent.getStringArrayListExtra("credentials")!! }

    companion object Factory {
        fun createArguments(
            downloadUrl: String,
            credentials: Pair<String, String>
        ) = Bundle().apply {
            putString("downloadUrl", downloadUrl)
            putStringArrayList("credentials", arrayListOf(credentials.first, credentials.second))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        if (savedInstanceState == null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val arguments = Bundle()
            arguments.putString("downloadUrl", downloadUrl)
            arguments.putStringArrayList("credentials", credentials)
            val fragment = NewsImageFragment()
            fragment.arguments = arguments
            transaction.add(R.id.container, fragment)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow just closes this activity.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * ImageTheme is set every time a content view is set, before the superclass attaches the view.
     */
    override fun setContentView(view: View?) {
        setTheme(R.style.ImageTheme)
        super.setContentView(view)
    }
}
