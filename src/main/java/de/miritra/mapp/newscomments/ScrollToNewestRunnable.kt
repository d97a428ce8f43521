/*
 * Runnable that scrolls the comments fragment's list to its last item once.
 */
package de.miritra.mapp.newscomments

/**
 * Runs once the comment list is shown: when the fragment was opened to show a comment just
 * written, scrolls to the end of the list, once.
 */
class ScrollToNewestRunnable(private val fragment: NewsCommentsListFragment) : Runnable {
    override fun run() {
        if (fragment.scrollToNewest) {
            // Cleared before scrolling, so later runs do nothing; with no adapter or no items the
            // count is 0 and nothing scrolls, while 5 items scroll to position 4.
            fragment.scrollToNewest = false
            val count = fragment.recyclerAdapter?.itemCount ?: 0
            if (count > 0) {
                fragment.recyclerView?.scrollToPosition(count - 1)
            }
        }
    }
}
