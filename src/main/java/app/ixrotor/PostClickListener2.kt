/*
 * Routes clicks on post images, news documents, room members and news likes through one
 * View.OnClickListener class. Each constructor stores an integer kind together with a target, a
 * payload and an extra value. onClick switches on kind and casts the three fields back to the
 * types that constructor took. Two kinds open NewsImageActivity with an image URL and a string
 * pair, one calls the member list adapter, and the last sends a like at most once through a shared
 * Boolean holder.
 */
package app.ixrotor

import android.content.Intent
import android.view.View
import app.chat.roomdetail.ChatRoomMemberListAdapter
import de.miritra.mapp.boards.BoardPostDetailFragment
import de.miritra.mapp.news.NewsDetailFragment
import de.miritra.mapp.news.NewsImageActivity
import kotlin.jvm.internal.Ref
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import news.NewsDocumentItem
import news.NewsListAdapter
import news.NewsListItem

class PostClickListener2 : View.OnClickListener {
    // Selects which click action this listener runs; set by the constructor used.
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind, so it is kept as Any? and cast back in onClick.
     */
    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val extra: Any?

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val target = target as BoardPostDetailFragment
                val payload = payload as ImageAttachment
                // The constructor takes Pair<*, *>, and this unchecked cast does not check the
                // elements, so callers must pass a pair of Strings.
                @Suppress("UNCHECKED_CAST") val extra = extra as Pair<String, String>
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context at click time.
                val intent = Intent(target.requireContext(), NewsImageActivity::class.java)
                intent.putExtras(NewsImageActivity.createArguments(payload.imageUrl, extra))
                target.startActivity(intent)
            }
            1 -> {
                val target = target as RoomMemberSummary
                val payload = payload as String?
                val extra = extra as ChatRoomMemberListAdapter
                // A null or empty display name is passed as null, and a null payload becomes an
                // empty string; for example displayName "" and payload null call onItemClick(null,
                // "").
                extra.onItemClick(
                    if (!target.displayName.isNullOrEmpty()) target.displayName else null, payload ?: ""
                )
            }
            3 -> {
                val target = target as NewsDetailFragment
                val payload = payload as NewsDocumentItem
                @Suppress("UNCHECKED_CAST") val extra = extra as Pair<String, String>
                val intent = Intent(target.requireContext(), NewsImageActivity::class.java)
                // Same path as kind 0, but the URL comes from the document's download value.
                intent.putExtras(NewsImageActivity.createArguments(payload.download, extra))
                target.startActivity(intent)
            }
            else -> {
                // Kind 4 reaches this else branch; the BooleanRef is a captured var Boolean shared
                // with the creator, so only the first click calls onLikeToggled.
                val target = target as Ref.BooleanRef
                val payload = payload as NewsListAdapter
                val extra = extra as NewsListItem
                // Only the first click sends the like.
                if (!target.element) {
                    target.element = true
                    payload.listener.onLikeToggled(extra.id)
                }
            }
        }
    }

    constructor(target: BoardPostDetailFragment, payload: ImageAttachment, extra: Pair<*, *>) {
        kind = 0
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(target: RoomMemberSummary, payload: String?, extra: ChatRoomMemberListAdapter) {
        kind = 1
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(target: NewsDetailFragment, payload: NewsDocumentItem, extra: Pair<*, *>) {
        kind = 3
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    constructor(target: Ref.BooleanRef, payload: NewsListAdapter, extra: NewsListItem) {
        kind = 4
        this.target = target
        this.payload = payload
        this.extra = extra
    }
}
