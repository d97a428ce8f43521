/*
 * Turns a list of TimelineItem rows into chat views: getItemViewType maps each item subclass to a
 * number, onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder
 * fills whichever views that binding has through a run of when blocks, each keyed on the binding
 * type. A block whose binding lacks the view yields null and is skipped. User taps on images,
 * files, videos and failed sends go out through TimelineListener. Video rows register progress
 * listeners with the two DownloadProgressTracker fields, which must be assigned before any such
 * row is bound; onViewRecycled and onDetachedFromRecyclerView release them.
 */
package app.chat.roomdetail

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.di.DrawableImageTarget
import de.miritra.mapp.databinding.ItemChatMessageOtherFileBinding
import de.miritra.mapp.databinding.ItemChatMessageOtherImageBinding
import de.miritra.mapp.databinding.ItemChatMessageOtherBinding
import de.miritra.mapp.databinding.ItemChatMessageOtherVideoBinding
import de.miritra.mapp.databinding.ItemChatMessageOwnFileBinding
import de.miritra.mapp.databinding.ItemChatMessageOwnImageBinding
import de.miritra.mapp.databinding.ItemChatMessageOwnBinding
import de.miritra.mapp.databinding.ItemChatMessageOwnVideoBinding
import de.miritra.mapp.databinding.ItemChatMessageUnsupportedBinding
import de.miritra.mapp.databinding.ItemChatNoticeBinding

import com.bumptech.glide.Glide

import de.miritra.staffice.R

import org.gallarel.android.sdk.api.session.room.timeline.extractContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl

import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageWithAttachmentContent

import viewholder.MemberViewHolder

/**
 * The context passed in is used for Glide requests and time formatting. The views' own context is
 * used only in setFileIcon.
 */
class TimelineAdapter(
    private val context: android.content.Context,
    @JvmField val listener: TimelineListener
) :
    ListAdapter<TimelineItem, MemberViewHolder<*>>(object : DiffUtil.ItemCallback<TimelineItem>() {
        /**
         * Relies on TimelineItem equality. A subclass that does not override equals compares by
         * identity, so a fresh instance with the same data counts as changed and its row is
         * rebound.
         */
        override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows count as the same row when they share an event id. A message whose send state or
         * text changes is therefore updated in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
            return oldItem.eventContent.eventId == newItem.eventContent.eventId
        }
    }) {

    // Each callback carries the event id. The file and video callbacks also carry the attachment
    // content and its url, and they fire only when a url exists.
    interface TimelineListener {
        fun onFileClicked(content: MessageWithAttachmentContent?, url: String?, eventId: String)
        fun onVideoClicked(content: MessageWithAttachmentContent?, url: String?, eventId: String)
        fun onImageClicked(eventId: String)
        fun onCancelUpload(eventId: String)
    }

    // Each item type maps to a fixed number that onCreateViewHolder turns back into a layout, so
    // the two tables must stay in step. A TimelineItem subclass without a number here gets -1,
    // which inflates the unsupported-message layout.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OwnMessageItemText -> 0
            is OtherMessageTextItem -> 1
            is OwnMessageItemImage -> 2
            is OtherMessageImageItem -> 3
            is OwnMessageItemFile -> 4
            is OtherMessageFileItem -> 5
            is OwnMessageItemVideo -> 6
            is OtherMessageItemVideo -> 7
            is NoticeItem -> 8
            else -> -1
        }
    }

    // Read only inside onBindViewHolder. Changing it does not affect rows already on screen until
    // they are bound again.
    var showSenders = false

    // Views are reused across rows, so every block here sets each property it touches on every
    // bind; otherwise state from the row shown earlier would stay visible. Each cast to a concrete
    // binding assumes the holder was created from the number getItemViewType gave this item.
    override fun onBindViewHolder(holder: MemberViewHolder<*>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        (item as? AbstractRoomItem)?.let {
            // Only the layouts for other people's messages have a user label. If an item did not
            // match its binding type, for example an OtherMessageImageItem bound to a text holder,
            // this cast would throw ClassCastException.
            when (it) {
                is OtherMessageTextItem -> (binding as ItemChatMessageOtherBinding).user
                is OtherMessageImageItem -> (binding as ItemChatMessageOtherImageBinding).user
                is OtherMessageFileItem -> (binding as ItemChatMessageOtherFileBinding).user
                is OtherMessageItemVideo -> (binding as ItemChatMessageOtherVideoBinding).user
                else -> null
            }?.apply {
                // Both branches set visibility, so a reused holder never keeps a label from a
                // different sender.
                if (showSenders) {
                    text = it.getLabel()
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        when (binding) {
            is ItemChatMessageOwnBinding ->
                binding.message

            is ItemChatMessageOtherBinding ->
                binding.message

            is ItemChatNoticeBinding ->
                binding.message

            else -> null
        }?.apply {
            // The text, notice and own-text layouts share this step. LinkMovementMethod lets links
            // inside a spanned description respond to taps.
            text = item.description
            // isEnabled is also read by the isSent block below, where an enabled item hides the
            // sent indicator.
            isEnabled = item.isEnabled
            movementMethod = LinkMovementMethod()
        }

        when (binding) {
            is ItemChatMessageOwnImageBinding ->
                binding.image

            is ItemChatMessageOtherImageBinding ->
                binding.image

            else ->
                null
        }?.apply {
            // The TimelineEvent itself is the Glide model. Both the disk cache and the memory
            // cache are turned off, so each bind loads the image again.
            Glide.with(context)
                .load(item.eventContent)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(DrawableImageTarget(this) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
            // Fires only when the content is an attachment with a file url. The url is checked but
            // not passed on; the listener gets just the event id.
            setOnClickListener {
                (item.eventContent.extractContent() as? MessageWithAttachmentContent)?.let { content ->
                    content.getFileUrl()?.let { url ->
                        listener.onImageClicked(item.eventContent.eventId)
                    }
                }
            }
        }

        when (binding) {
            is ItemChatMessageOwnImageBinding ->
                binding.gifText

            is ItemChatMessageOtherImageBinding ->
                binding.gifText

            else ->
                null
        }?.apply {
            // The cast assumes every item bound to an image layout holds MessageImageContent;
            // other content would throw here. The label shows only for the exact mime type
            // "image/gif".
            if ((item.eventContent.extractContent() as MessageImageContent)
                    .mimeType == "image/gif"
            ) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        when (binding) {
            is ItemChatMessageOwnBinding ->
                binding.date

            is ItemChatMessageOtherBinding ->
                binding.date

            is ItemChatMessageOwnImageBinding ->
                binding.date

            is ItemChatMessageOtherImageBinding ->
                binding.date

            is ItemChatMessageOwnFileBinding ->
                binding.date

            is ItemChatMessageOtherFileBinding ->
                binding.date

            is ItemChatMessageOwnVideoBinding ->
                binding.date

            is ItemChatMessageOtherVideoBinding ->
                binding.date

            is ItemChatNoticeBinding ->
                binding.date

            else ->
                null
        }?.apply {
            // A null timestamp makes the let return null, which clears the text. A reused view
            // therefore never shows the previous row's time.
            text = item.timestamp?.let { timestamp ->
                DateUtils.getRelativeTimeSpanString(
                    this@TimelineAdapter.context,
                    timestamp,
                    false
                )
            }
        }

        when (binding) {
            is ItemChatMessageOwnBinding ->
                binding.error

            is ItemChatMessageOwnImageBinding ->
                binding.error

            is ItemChatMessageOwnFileBinding ->
                binding.error

            is ItemChatMessageOwnVideoBinding ->
                binding.error

            else ->
                null
        }?.apply {
            // The error view is visible only for a failed send. Tapping it reports the event id
            // through onCancelUpload.
            val hasFailed = item.eventContent.event.sendState.hasFailed()
            setOnClickListener {
                listener.onCancelUpload(item.eventContent.eventId)
            }
            visibility = if (hasFailed) View.VISIBLE else View.GONE
        }

        when (binding) {
            is ItemChatMessageOwnBinding ->
                binding.isSent

            is ItemChatMessageOwnImageBinding ->
                binding.isSent

            is ItemChatMessageOwnFileBinding ->
                binding.isSent

            is ItemChatMessageOwnVideoBinding ->
                binding.isSent

            else ->
                null
        }?.apply {
            // The indicator is shown by default, then hidden when the item is enabled or its send
            // failed. For example, isEnabled false with a send that has not failed leaves it
            // visible.
            visibility = View.VISIBLE
            if (item.isEnabled || item.eventContent.event.sendState.hasFailed()) {
                visibility = View.GONE
            }
        }

        when (binding) {
            is ItemChatMessageOwnBinding ->
                binding.isRead

            is ItemChatMessageOwnImageBinding ->
                binding.isRead

            is ItemChatMessageOwnFileBinding ->
                binding.isRead

            is ItemChatMessageOwnVideoBinding ->
                binding.isRead

            else ->
                null
        }?.apply {
            // Hidden by default. Shown only for items that are EncryptedItem and report
            // being read.
            visibility = View.GONE
            if (item is EncryptedItem && item.isRead) {
                visibility = View.VISIBLE
            }
        }

        when (binding) {
            is ItemChatMessageOwnFileBinding ->
                binding.file

            is ItemChatMessageOtherFileBinding ->
                binding.file

            else ->
                null
        }?.apply {
            // Clear type and clear content are compared, not the raw type, so the msgtype check
            // reads the message fields that the SDK exposes through getClearContent.
            val event = item.eventContent.event
            // Only plain file messages get a file icon and a click handler
            val isFileMessage = event.getClearType() == "m.room.message" &&
                event.getClearContent()?.get("msgtype") == "m.file"
            if (isFileMessage) {
                text = item.description
                val isAttachmentLoading = when (item) {
                    is OwnMessageItemFile -> item.attachmentLoading
                    is OtherMessageFileItem -> item.attachmentLoading
                    else -> false
                }
                val fileContent = item.eventContent.extractContent()
                // While the attachment is loading, an animated download icon replaces the
                // file-type icon. The drawable must be set on the view before start() is called.
                if (isAttachmentLoading) {
                    val drawable = ContextCompat.getDrawable(
                        this@TimelineAdapter.context,
                        R.drawable.ic_download_animated
                    ) as AnimatedVectorDrawable
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    drawable.start() // Start the animation
                } else {
                    // Maps the mime type to an icon. For example, "application/msword" gives the
                    // Word icon, and any unlisted or null type gives the generic icon. This cast
                    // is hard, while the click handler below uses a safe cast.
                    setFileIcon(
                        this, when ((fileContent as MessageWithAttachmentContent).getMimeType()) {
                            "application/pdf" -> R.drawable.ic_file_pdf
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-powerpoint" -> R.drawable.ic_file_powerpoint
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/msword" -> R.drawable.ic_file_word
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.ic_file_excel
                            else -> R.drawable.ic_file_other
                        }
                    )
                }
                setOnClickListener {
                    (fileContent as? MessageWithAttachmentContent)?.let { content ->
                        content.getFileUrl()?.let { url ->
                            listener.onFileClicked(content, url, item.eventContent.eventId)
                        }
                    }
                }
            } else {
                // Clears the icon and the click listener so a reused view does not keep the file
                // behaviour of an earlier row.
                text = item.description
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                setOnClickListener(null)
            }
        }

        when (binding) {
            is ItemChatMessageOwnVideoBinding ->
                binding.play

            is ItemChatMessageOtherVideoBinding ->
                binding.play

            else ->
                null
        }?.apply {
            // The play button forwards the content, its url and the event id, but only when the
            // content is an attachment with a url.
            setOnClickListener {
                (item.eventContent.extractContent() as? MessageWithAttachmentContent)?.let { content ->
                    content.getFileUrl()?.let { url ->
                        listener.onVideoClicked(content, url, item.eventContent.eventId)
                    }
                }
            }
        }

        when (binding) {
            is ItemChatMessageOwnVideoBinding ->
                binding.videoThumbnail

            is ItemChatMessageOtherVideoBinding ->
                binding.videoThumbnail

            else ->
                null
        }?.apply {
            val messageContent = item.eventContent.extractContent()
            if (messageContent is MessageVideoContent) {
                // Events whose raw type is "m.room.encrypted" load the TimelineEvent itself as the
                // model, as the image rows do. Other events load the plain thumbnailUrl from
                // videoInfo, which may be null.
                val glide = if ("m.room.encrypted" == item.eventContent.event.type) {
                    Glide.with(context)
                        .load(item.eventContent)
                        .centerCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                } else {
                    Glide.with(context)
                        .load(messageContent.videoInfo?.thumbnailUrl)
                        .centerCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                }
                glide.into(DrawableImageTarget(this) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>)
            }
        }

        (binding as? ItemChatMessageOwnVideoBinding)?.let {
            // Both progress views are hidden at the start of every bind so progress from a
            // previous row does not carry over.
            it.progressText.visibility = View.GONE
            it.progress.visibility = View.GONE
            // Register a progress listener for this event's upload
            val uploadBinder = contentUploadStateTrackerBinder
            val eventId = item.eventContent.eventId
            val uploadTracker = uploadBinder.store.getDownloadStateRegistry()
            val updateListener = ProgressBinder(it.progress, it.progressText)
            // The listener is stored under the event id. onViewRecycled untracks the upload by
            // that same key.
            uploadBinder.trackers[eventId] = updateListener
            uploadTracker.track(eventId, updateListener)
            item.eventContent.extractContent().also { content ->
                if (content is MessageVideoContent) {
                    // Download progress is keyed by the file url and is tracked only while
                    // attachmentLoading is set. An own video row can therefore hold an upload
                    // entry under its event id and a download entry under its url at the same
                    // time.
                    content.getFileUrl()?.let { name ->
                        val isAttachmentLoading = when (item) {
                            is OwnMessageItemVideo -> item.attachmentLoading
                            is OtherMessageItemVideo -> item.attachmentLoading
                            else -> false
                        }
                        if (isAttachmentLoading) {
                            contentDownloadStateTrackerBinder.track(
                                name,
                                it.progress,
                                it.progressText,
                                content.videoInfo?.size
                            )
                        }
                    }
                }
            }
        }

        (binding as? ItemChatMessageOtherVideoBinding)?.let {
            // Rows for other people's videos track only downloads, keyed by file url, in the same
            // way as the download part of the own-video branch.
            it.progressText.visibility = View.GONE
            it.progress.visibility = View.GONE
            item.eventContent.extractContent().also { content ->
                if (content is MessageVideoContent) {
                    content.getFileUrl()?.let { name ->
                        val isAttachmentLoading = when (item) {
                            is OwnMessageItemVideo -> item.attachmentLoading
                            is OtherMessageItemVideo -> item.attachmentLoading
                            else -> false
                        }
                        if (isAttachmentLoading) {
                            contentDownloadStateTrackerBinder.track(
                                name,
                                it.progress,
                                it.progressText,
                                content.videoInfo?.size
                            )
                        }
                    }
                }
            }
        }
    }

    // Must mirror the numbers in getItemViewType. Any number not listed here, including -1,
    // inflates the unsupported-message layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder<*> = when (viewType) {
        0 -> MemberViewHolder(parent, ItemChatMessageOwnBinding::inflate)

        1 -> MemberViewHolder(parent, ItemChatMessageOtherBinding::inflate)

        2 -> MemberViewHolder(parent, ItemChatMessageOwnImageBinding::inflate)

        3 -> MemberViewHolder(parent, ItemChatMessageOtherImageBinding::inflate)

        4 -> MemberViewHolder(parent, ItemChatMessageOwnFileBinding::inflate)

        5 -> MemberViewHolder(parent, ItemChatMessageOtherFileBinding::inflate)

        6 -> MemberViewHolder(parent, ItemChatMessageOwnVideoBinding::inflate)

        7 -> MemberViewHolder(parent, ItemChatMessageOtherVideoBinding::inflate)

        8 -> MemberViewHolder(parent, ItemChatNoticeBinding::inflate)

        else -> MemberViewHolder(parent, ItemChatMessageUnsupportedBinding::inflate)
    }

    // The item is looked up again from the holder's current position to rebuild the keys that bind
    // used. When the position is RecyclerView.NO_POSITION, the method returns early and nothing is
    // untracked.
    override fun onViewRecycled(holder: MemberViewHolder<*>) {
        val binding = holder.binding
        when (binding) {
            is ItemChatMessageOtherVideoBinding -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = getItem(position)
                val content = item.eventContent.extractContent()
                if (content !is MessageVideoContent) return

                // Matches the file url key that bind passed to the download tracker.
                val key = content.getFileUrl() ?: return

                contentDownloadStateTrackerBinder.untrack(key)
            }
            is ItemChatMessageOwnVideoBinding -> {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = getItem(position)
                val content = item.eventContent.extractContent()
                // Unlike the other-video branch, this one continues to the upload untrack below
                // even when the content is not video or has no url.
                if (content is MessageVideoContent) {
                    val key = content.getFileUrl()
                    key?.let {
                        contentDownloadStateTrackerBinder.untrack(it)
                    }
                }

                // Uses the event id key from bind's upload registration.
                contentUploadStateTrackerBinder.untrack(item.eventContent.eventId)

            }
            else -> {}
        }
    }

    // Puts the icon at the start position with its intrinsic size and clears the other three
    // sides.
    private fun setFileIcon(view: TextView, icon: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(view.context, icon),
            null,
            null,
            null
        )
    }

    // Clears every upload and download registration on both trackers when the adapter leaves its
    // RecyclerView.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        contentDownloadStateTrackerBinder.clearAll()
        contentUploadStateTrackerBinder.clearAll()
    }

    // Must be assigned before the first video row is bound and before the adapter is detached.
    // Reading it earlier throws UninitializedPropertyAccessException.
    lateinit var contentDownloadStateTrackerBinder: DownloadProgressTracker
    // Uses the same type as the download binder. Bind reaches its registry through
    // store.getDownloadStateRegistry and also keeps listeners in its trackers by event id.
    lateinit var contentUploadStateTrackerBinder: DownloadProgressTracker
}
