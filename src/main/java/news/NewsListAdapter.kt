/*
 * Shows news entries in a RecyclerView, diffing each submitted list by id and contents so only
 * changed rows rebind. Each row uses ItemNewsBinding. Binding fills the texts, loads both images
 * through Glide and toggles the badges, like and comment controls. Clicks are passed to the
 * NewsActionListener as entry ids. The two flags are read only at bind time, so a change applies
 * to rows bound afterwards.
 */
package news

import viewholder.MemberViewHolder
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.ChatUtilsKt.formatRelativeDate
import app.di.TintedImageViewTarget
import app.model.resolveThemeResourceId
import de.miritra.mapp.databinding.ItemNewsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.miritra.staffice.R
import java.util.UUID

class NewsListAdapter(val listener: NewsActionListener) :
    ListAdapter<NewsListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<NewsListItem>() {

            /**
             * Contents are compared with ==, so any field that differs causes a rebind of that
             * row.
             */
            override fun areContentsTheSame(
                oldItem: NewsListItem,
                newItem: NewsListItem
            ): Boolean = oldItem == newItem

            /**
             * Rows with the same id count as the same entry, so DiffUtil reports a move or change
             * instead of a removal plus an insertion.
             */
            override fun areItemsTheSame(
                oldItem: NewsListItem,
                newItem: NewsListItem
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    ) {
    // The comment icon and count show only when this flag and the item's commentsEnabled are both
    // true.
    var showFavoriteCount = false
    // When false, the like button and count are GONE rather than INVISIBLE, so they take no space
    // in the row.
    var showLikeButtons = false

    init {
        // Delays restoring a saved scroll position until the adapter holds items, so the position
        // survives a list that arrives asynchronously.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    interface NewsActionListener {
        fun onNewsOpened(id: UUID)
        fun onLikeToggled(id: UUID)
        fun onCommentsClicked(id: UUID)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MemberViewHolder(parent, ItemNewsBinding::inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MemberViewHolder with
        // ItemNewsBinding.
        val binding = (holder as MemberViewHolder<ItemNewsBinding>).binding
        val context = holder.itemView.context
        val item = getItem(position)

        // Load image
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.medium)
        Glide.with(context)
            .load(item.image)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(binding.image)

        // Load category image
        val tint = ContextCompat.getColor(context, context.resolveThemeResourceId(R.attr.colorSecondary))
        Glide.with(context)
            .load(item.categoryImage)
            .into(TintedImageViewTarget(binding.icon, ColorStateList.valueOf(tint)))

        // Convert to plain text if formatted as HTML
        val spanned: Spanned = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The text is trimmed, then capped at 200 characters. A 350-character body shows its first
        // 200 as a plain String, while shorter text keeps its spans.
        val textContent = spanned.trim()
            .let {
                if (it.length > 200) it.subSequence(0, 200).toString() else it
            }

        var isLiked = item.isLiked

        binding.title.text = item.headline
        binding.content.text = textContent
        binding.category.text = item.categoryName
        binding.date.text = formatRelativeDate(item.publishedAt, context)

        binding.survey.visibility = if (item.hasSurvey) View.VISIBLE else View.GONE
        binding.video.visibility = if (item.hasVideo) View.VISIBLE else View.GONE
        binding.documents.visibility = if (item.hasDocuments) View.VISIBLE else View.GONE

        binding.likeCount.text = item.likes.toString()
        binding.commentsCount.text = item.comments.toString()

        // INVISIBLE rather than GONE keeps the space of these markers in the layout whether or not
        // they are shown.
        binding.important.visibility = if (item.important) View.VISIBLE else View.INVISIBLE
        binding.unread.visibility = if (item.unread) View.VISIBLE else View.INVISIBLE

        if (item.commentsEnabled && showFavoriteCount) {
            binding.comment.visibility = View.VISIBLE
            binding.commentsCount.visibility = View.VISIBLE
        } else {
            binding.comment.visibility = View.INVISIBLE
            binding.commentsCount.visibility = View.INVISIBLE
        }

        if (showLikeButtons) {
            binding.like.visibility = View.VISIBLE
            binding.likeCount.visibility = View.VISIBLE

            ContextCompat.getDrawable(binding.root.context, if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like)
                .let { binding.like.setImageDrawable(it) }
        } else {
            binding.like.visibility = View.GONE
            binding.likeCount.visibility = View.GONE
        }

        // Listeners are set again on every bind, so a recycled row reports the id of the item it
        // now shows.
        binding.like.setOnClickListener {
            isLiked = !isLiked
            listener.onLikeToggled(item.id)
        }

        binding.comment.setOnClickListener {
            listener.onCommentsClicked(item.id)
        }
        holder.itemView.setOnClickListener {
            listener.onNewsOpened(item.id)
        }
    }
}
