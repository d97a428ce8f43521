/*
 * Supplies the chat screen's view pager with a new fragment for each tab when asked, and the
 * adapter keeps and restores their state.
 */
package app.chat.roomlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.miritra.mapp.chat.roomlist.ChatRoomListArchiveFragment
import de.miritra.mapp.chat.roomlist.ChatRoomListFragment

/**
 * The two tabs of the chat screen: the active rooms first, then the archived ones.
 */
class ChatRoomListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Every position other than 0 yields the archive tab; getItemCount limits positions to 0 and
     * 1.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) ChatRoomListFragment() else ChatRoomListArchiveFragment()
}
