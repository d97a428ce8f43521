/*
 * Renders news comments in a RecyclerView as two row kinds, top-level comments and sub-comments,
 * each wrapped in a CommentItem that also says whether the viewer may edit it. Lists come in
 * through submitList, and DiffUtil matches rows by comment id within the same kind.
 * getItemViewType and onCreateViewHolder share the codes 1 and 2, and onBindViewHolder casts the
 * holder's binding by item kind, so these three must stay in step. Edit and reply taps go to the
 * optional CommentActionListener, and avatars load through Glide with an optional header pair.
 */
package newscomments.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.ChatUtilsKt.formatRelativeDate
import app.model.createLetterDrawable as createOvalIcon
import app.model.resolveThemeResourceId
import de.miritra.mapp.databinding.ItemSubCommentBinding
import de.miritra.mapp.databinding.ItemTopCommentBinding
import com.bumptech.glide.Glide
import de.miritra.mapp.newscomments.NewsComment
import de.miritra.staffice.R
import viewholder.MemberViewHolder
import java.util.Locale
import java.util.UUID

class NewsCommentsListAdapter(
    private val avatarUrls: Pair<String, String>?,
    private val actionListener: CommentActionListener?
) :
    ListAdapter<NewsCommentsListAdapter.CommentItem, MemberViewHolder<*>>(
        object : DiffUtil.ItemCallback<CommentItem>() {
            /**
             * A top comment and a sub comment never count as the same item even with equal ids, so
             * a comment that changes kind is removed and inserted.
             */
            override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
                return if (oldItem is CommentItem.TopComment && newItem is CommentItem.TopComment) {
                    oldItem.newsComment.id == newItem.newsComment.id
                } else if (oldItem is CommentItem.SubComment && newItem is CommentItem.SubComment) {
                    oldItem.newsComment.id == newItem.newsComment.id
                } else false
            }

            /**
             * Only the NewsComment is compared, not editable, so a change to editable alone does
             * not rebind the row.
             */
            override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean {
                return if (oldItem is CommentItem.TopComment && newItem is CommentItem.TopComment) {
                    oldItem.newsComment == newItem.newsComment
                } else if (oldItem is CommentItem.SubComment && newItem is CommentItem.SubComment) {
                    oldItem.newsComment == newItem.newsComment
                } else false
            }
        }) {

    init {
        // The RecyclerView holds back restoring its saved scroll position until the adapter has
        // items, so the restore is not lost on an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        // The codes must match onCreateViewHolder, and the sealed class makes this when
        // exhaustive.
        return when (currentList[position]) {
            is CommentItem.TopComment -> 1
            is CommentItem.SubComment -> 2
        }
    }

    override fun onBindViewHolder(holder: MemberViewHolder<*>, position: Int) {
        val item = currentList[position]

        if (item is CommentItem.TopComment) {
            // This cast holds only because view type 1 was inflated with ItemTopCommentBinding.
            val b = holder.binding as ItemTopCommentBinding
            val newsComment = item.newsComment

            val name = newsComment.creatorName
            // A null or empty creator name shows a deleted user with a fixed icon, and clear
            // cancels any Glide load still bound to this recycled view so its result cannot
            // replace the icon.
            if (name.isNullOrEmpty()) {
                b.name.text = b.root.context.getText(R.string.deleted_user)
                Glide.with(b.root.context).clear(b.avatar)
                b.avatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(b.root.context, R.drawable.ic_doctors_note))
            } else {
                b.name.text = name
                // The name is non-empty here, so index 0 exists; "maria" gives the initial "M".
                val initials = name[0].toString().uppercase(Locale.ROOT)

                // The letter avatar is tinted with the theme's colorSecondary and serves both as
                // the fallback and as Glide's error image.
                val defaultAvatar = createOvalIcon(initials, holder.itemView.context, b.root.context.resolveThemeResourceId(R.attr.colorSecondary))
                val avatar = newsComment.creatorAvatar
                // The image is fetched only when both an avatar URL and a header pair exist;
                // otherwise the letter avatar is shown.
                if (avatar != null && avatarUrls != null) {
                    // Avatar requests carry the header pair given to the adapter
                    val url = com.bumptech.glide.load.model.GlideUrl(avatar) { mapOf(avatarUrls.first to avatarUrls.second) }
                    Glide.with(b.root.context).load(url)
                        .circleCrop()
                        .error(defaultAvatar)
                        .into(b.avatar)
                } else {
                    // Clearing first stops an earlier load for this recycled row from later
                    // overwriting the letter avatar.
                    Glide.with(b.root.context).clear(b.avatar)
                    b.avatar.setImageDrawable(defaultAvatar)
                }
            }

            b.date.text = formatRelativeDate(newsComment.createdAt, b.root.context)

            b.text.text = newsComment.text

            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's state.
            if (item.editable) {
                b.edit.visibility = View.VISIBLE
                b.edit.setOnClickListener {
                    // The lambda captures this bind's item, so it reports the id and text the row
                    // was bound with.
                    actionListener?.onEditRequested(item.newsComment.id, item.newsComment.text)
                }
            } else {
                b.edit.visibility = View.GONE
            }

            // Only top-level rows get a reply action; the sub-comment branch sets no reply
            // listener.
            b.reply.setOnClickListener {
                actionListener?.onReplyRequested(item.newsComment.id)
            }
        } else if (item is CommentItem.SubComment) {
            // The sub-comment branch mirrors the top-comment branch, except that it has no reply
            // handling.
            val b = holder.binding as ItemSubCommentBinding
            val newsComment = item.newsComment

            val name = newsComment.creatorName
            if (name.isNullOrEmpty()) {
                b.name.text = b.root.context.getText(R.string.deleted_user)
                Glide.with(b.root.context).clear(b.avatar)
                b.avatar.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(
                        b.root.context,
                        R.drawable.ic_doctors_note
                    )
                )
            } else {
                b.name.text = name
                val initials = name[0].toString().uppercase(Locale.ROOT)

                val defaultAvatar = createOvalIcon(
                    initials,
                    holder.itemView.context,
                    b.root.context.resolveThemeResourceId(R.attr.colorSecondary)
                )
                val avatar = newsComment.creatorAvatar
                if (avatar != null && avatarUrls != null) {
                    // Avatar requests carry the header pair given to the adapter
                    val url = com.bumptech.glide.load.model.GlideUrl(avatar) { mapOf(avatarUrls.first to avatarUrls.second) }
                    Glide.with(b.root.context)
                        .load(url)
                        .circleCrop()
                        .error(defaultAvatar)
                        .into(b.avatar)
                } else {
                    Glide.with(b.root.context).clear(b.avatar)
                    b.avatar.setImageDrawable(defaultAvatar)
                }
            }

            b.date.text = formatRelativeDate(newsComment.createdAt, b.root.context)

            b.text.text = newsComment.text

            if (item.editable) {
                b.edit.visibility = View.VISIBLE
                b.edit.setOnClickListener {
                    actionListener?.onEditRequested(item.newsComment.id, item.newsComment.text)
                }
            } else {
                b.edit.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder<*> {
        // Any type other than 1 or 2 throws a RuntimeException.
        return when (viewType) {
            1 -> MemberViewHolder(parent, ItemTopCommentBinding::inflate)
            2 -> MemberViewHolder(parent, ItemSubCommentBinding::inflate)
            else -> throw RuntimeException("onCreateViewHolder not implemented for view type $viewType")
        }
    }

    sealed class CommentItem {
        /**
         * In both kinds, editable only decides whether the edit button is shown.
         */
        data class TopComment(val newsComment: NewsComment, val editable: Boolean) : CommentItem()
        data class SubComment(val newsComment: NewsComment, val editable: Boolean) : CommentItem()
    }

    // Receives row taps; the adapter passes only the comment id and, for edits, the bound text.
    interface CommentActionListener {
        fun onReplyRequested(commentId: UUID)

        fun onEditRequested(commentId: UUID, text: String)
    }
}
