/*
 * Shows PostListItem entries as board post rows, with DiffUtil treating two items as the same row
 * when their ids match and as unchanged only when they are fully equal. Each bind fills the text
 * fields, attaches an ActionClickListener built from the adapter and the item, and loads the
 * author avatar and the optional post image through Glide, sending the headers pair with each
 * request. The avatar always falls back to an upper-cased letter icon.
 */
package app.ixrotor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.chat.util.ChatUtilsKt
import app.model.createLetterDrawable as createOvalIcon
import app.model.resolveThemeData
import app.model.resolveThemeResourceId
import de.miritra.mapp.databinding.ItemBoardPostBinding
import viewholder.MemberViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import de.miritra.staffice.R
import java.util.UUID

class BoardPostListAdapter(
    val headers: Pair<String, String>?,
    val onSubscribeChanged: (postID: UUID, isSubscribed: Boolean) -> Unit,
) : androidx.recyclerview.widget.ListAdapter<PostListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<PostListItem>() {
        override fun areItemsTheSame(oldItem: PostListItem, newItem: PostListItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PostListItem, newItem: PostListItem): Boolean =
            oldItem == newItem
    }
) {

    init {
        // RecyclerView waits until the adapter has items before restoring a saved scroll position,
        // so the position isn't lost on an empty list before posts arrive.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder builds only this holder type with
        // this binding.
        holder as MemberViewHolder<ItemBoardPostBinding>
        val item = getItem(position)
        holder.binding.run {
            author.text = item.author
            date.text = ChatUtilsKt.formatRelativeDate(item.createdAt, root.context)
            title.text = item.title
            content.text = item.content

            holder.itemView.setOnClickListener(ActionClickListener(this@BoardPostListAdapter, item))

            if (item.authorImage != null) {
                // The letter icon is built before the request so Glide can show it as the error
                // image when the load fails or there is no URL.
                val image = createOvalIcon(item.author[0].toString().uppercase(), root.context, root.context.resolveThemeResourceId(R.attr.colorSecondary))
                Glide.with(root.context)
                    .load(if (headers != null) GlideUrl(item.authorImage, Headers { mapOf(headers) }) else null)
                    .error(image)
                    .circleCrop()
                    .into(authorImage)
            } else {
                // Clearing cancels any pending load left by a recycled row, so a late result can't
                // replace the letter icon.
                Glide.with(root.context).clear(authorImage)
                authorImage.setImageDrawable(createOvalIcon(item.author[0].toString().uppercase(), root.context, root.context.resolveThemeResourceId(R.attr.colorSecondary)))
            }

            if (item.image != null) {
                // Visibility is set in both branches because recycled rows keep the previous
                // item's state.
                image.visibility = View.VISIBLE

                // The image is cropped to its bounds first, then rounded with this radius, so the
                // corners apply to the final shape.
                val radius = root.context.resources.getDimensionPixelSize(R.dimen.medium)
                // Spinner shown while the post image is loading
                val progress = CircularProgressDrawable(root.context)
                // Both colours are the same, so the spinner stays one colour.
                progress.setColorSchemeColors(
                    root.context.resolveThemeData(R.attr.colorSecondary),
                    root.context.resolveThemeData(R.attr.colorSecondary)
                )
                progress.centerRadius = 30f
                progress.strokeWidth = 5f
                // The drawable does not animate until started.
                progress.start()
                Glide.with(root.context)
                    .load(if (headers != null) GlideUrl(item.image, Headers { mapOf(headers) }) else null)
                    .placeholder(progress)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(image)
            } else {
                image.visibility = View.GONE
            }
        }
    }

    // Every row uses the same binding, which the cast in onBindViewHolder relies on.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MemberViewHolder(parent, ItemBoardPostBinding::inflate)

}
