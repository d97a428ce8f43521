/*
 * Routes clicks from several screens through one View.OnClickListener class: each constructor
 * records an integer kind with the target and payload it was given. onClick uses kind to pick a
 * branch, casts both fields back to the types that constructor accepted, and calls the matching
 * method on the target. The kind value is what ties each branch to its constructor, so a new
 * action needs a new constructor and a new branch with matching numbers. The like action (kind 6)
 * also reads and sets a Boolean holder shared with whoever built the listener.
 */
package app.ixrotor

import android.view.View
import app.chat.available.AvailableChatRoomsAdapter
import app.data.contact.ContactListAdapter
import app.room.RoomItem
import app.sops.ui.SopCategory
import app.sops.ui.SopCategoryListAdapter
import app.chat.roomlist.ChatRoomListAdapter
import de.miritra.mapp.boards.BoardPostCreateFragment
import de.miritra.mapp.news.NewsDetailFragment
import kotlin.jvm.internal.Ref
import selection.ItemSelection
import selection.ItemSelectionAdapter

class ActionClickListener : View.OnClickListener {
    // Selects which click action this listener runs; set by the constructor used.
    @JvmField
    val kind: Int

    /**
     * Object the action is called on; its type depends on kind, so it is kept as Any? and cast
     * back in onClick.
     */
    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    override fun onClick(v: View?) {
        // Each branch casts to exactly the types its constructor took, so a listener built through
        // a constructor never hits a ClassCastException on these first casts.
        when (kind) {
            0 -> {
                val target = target as BoardPostCreateFragment
                val payload = payload as ImageAttachment
                target.viewModel.onRemoveFile(payload)
            }
            1 -> {
                val target = target as BoardPostListAdapter
                val payload = payload as PostListItem
                target.onSubscribeChanged(payload.id, payload.isPersonalPost)
            }
            2 -> {
                val target = target as AvailableChatRoomsAdapter
                val payload = payload as AvailableChatRoomsAdapter.AvailableChatRoomListItem
                // The constructor accepts any AvailableChatRoomListItem, but this click needs the
                // AvailableChatRoomResult variant; any other variant throws ClassCastException
                // here.
                target.onRoomClick((payload as AvailableChatRoomsAdapter.AvailableChatRoomListItem.AvailableChatRoomResult).room)
            }
            3 -> {
                val target = target as ChatRoomListAdapter
                val payload = payload as RoomItem
                target.listener.onRoomClicked(payload.id)
            }
            4 -> {
                val target = target as ContactListAdapter
                val payload = payload as ContactListAdapter.Item
                // The adapter's listener is nullable, so with no listener set the click does
                // nothing; the item must be the ContactItem variant for the cast to succeed.
                target.listener?.onContactClicked((payload as ContactListAdapter.Item.ContactItem).contact.id)
            }
            5 -> {
                val target = target as ItemSelectionAdapter
                val payload = payload as ItemSelection
                target.onItemSelected(payload.item)
            }
            6 -> {
                // Ref.BooleanRef is the holder Kotlin uses for a captured var Boolean, so this
                // flag is shared with the code that created the listener and stays true for later
                // clicks.
                val target = target as Ref.BooleanRef
                val payload = payload as NewsDetailFragment
                // Only the first click sends the like.
                if (!target.element) {
                    target.element = true
                    payload.viewModel.likeNews()
                }
            }
            else -> {
                // Kind 7 is set only by the SopCategory constructor and reaches this else branch.
                val target = target as SopCategoryListAdapter
                val payload = payload as SopCategory
                target.onCategoryClick(payload.id)
            }
        }
    }

    constructor(target: BoardPostCreateFragment, payload: ImageAttachment) {
        kind = 0
        this.target = target
        this.payload = payload
    }

    constructor(target: BoardPostListAdapter, payload: PostListItem) {
        kind = 1
        this.target = target
        this.payload = payload
    }

    constructor(target: AvailableChatRoomsAdapter, payload: AvailableChatRoomsAdapter.AvailableChatRoomListItem) {
        kind = 2
        this.target = target
        this.payload = payload
    }

    constructor(target: ChatRoomListAdapter, payload: RoomItem) {
        kind = 3
        this.target = target
        this.payload = payload
    }

    constructor(target: ContactListAdapter, payload: ContactListAdapter.Item) {
        kind = 4
        this.target = target
        this.payload = payload
    }

    constructor(target: ItemSelectionAdapter, payload: ItemSelection) {
        kind = 5
        this.target = target
        this.payload = payload
    }

    constructor(target: Ref.BooleanRef, payload: NewsDetailFragment) {
        kind = 6
        this.target = target
        this.payload = payload
    }

    constructor(target: SopCategoryListAdapter, payload: SopCategory) {
        kind = 7
        this.target = target
        this.payload = payload
    }
}
