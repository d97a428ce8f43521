/*
 * Handles a dialog button press on the news detail screen, choosing its action by the kind given
 * at construction rather than by which button was pressed.
 */
package news

import android.content.DialogInterface
import de.miritra.mapp.main.MainActivity
import de.miritra.mapp.news.NewsDetailFragment

class DialogClickListener(val fragment: NewsDetailFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (this.fragment.activity as MainActivity).navigateTo(
                    MainActivity.MainDestination.NEWS,
                    true
                )
                dialog.dismiss()
            }
            // Only this branch leaves the dialog open after starting the video download.
            1 -> {
                this.fragment.viewModel.downloadVideo()
            }
            else -> {
                this.fragment.viewModel.loadVideo()
                dialog.dismiss()
            }
        }
    }
}
