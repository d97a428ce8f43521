/*
 * Swipe-to-refresh listener that forwards every refresh gesture to the fragment's view model
 * through refreshComments.
 */
package de.miritra.mapp.newscomments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh of the comment list: fetches the changes from the server. */
class RefreshCommentsListener(private val fragment: NewsCommentsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshComments()
    }
}
