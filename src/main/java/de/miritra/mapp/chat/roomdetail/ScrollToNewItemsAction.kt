/*
 * Scrolls to position 0 and calls markAsRead only when timelineLoaded was already true and
 * scrollToNew is set; readMarked records whether that happened.
 */
package de.miritra.mapp.chat.roomdetail

import app.chat.roomdetail.TimelineItem

class ScrollToNewItemsAction(val fragment: ChatRoomDetailFragment, val scrollToNew: Boolean, val items: List<TimelineItem>) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            readMarked = if (timelineLoaded && scrollToNew) {
                recyclerView!!.scrollToPosition(0)

                val model = viewModel
                model.markAsRead()
                true
            } else false

            timelineLoaded = true
            // items.last() throws NoSuchElementException on an empty list.
            ownUserId = items.last().eventContent.event.senderId
        }
    }
}
