/*
 * Opens the comments list for a news item: a click casts the fragment's host activity to
 * NavigationActivity and shows a NewsCommentsListFragment built from the state's id.
 */
package news

import android.view.View
import de.miritra.mapp.core.NavigationActivity
import de.miritra.mapp.news.NewsDetailFragment
import de.miritra.mapp.newscomments.NewsCommentsListFragment

class CommentsClickListener(val fragment: NewsDetailFragment, private val state: NewsDetailState, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches make the same call, so any value of kind opens the same screen. The
        // fragment must be hosted by a NavigationActivity, because the unchecked cast throws
        // otherwise.
        when (kind) {
            0 -> {
                (this.fragment.activity as NavigationActivity).showFragment(
                    NewsCommentsListFragment.Factory.newInstance(
                        this.state.id
                    )
                )
            }
            else -> {
                (this.fragment.activity as NavigationActivity).showFragment(
                    NewsCommentsListFragment.Factory.newInstance(
                        this.state.id
                    )
                )
            }
        }
    }
}
