/*
 * Builds an ItemNewsBinding for the item_news layout by hand. It inflates the layout without
 * attaching it, optionally adds it to the parent, then looks up each child by ID and passes them
 * all, with the root cast to ConstraintLayout, to the binding constructor. The lookups run in
 * order, so the first absent view stops the build with an exception naming its resource.
 */
package de.miritra.mapp.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.miritra.mapp.databinding.ItemNewsBinding
import de.miritra.staffice.R

internal fun inflateNewsItem(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ItemNewsBinding {
  // Inflating with attach set to false returns the layout root rather than the parent, and the
  // ConstraintLayout cast below depends on that.
  val view = inflater.inflate(R.layout.item_news, group, false)
  if (attachToParent) {
    // When attaching, group must be non-null, or this throws a NullPointerException.
    group!!.addView(view)
  }

  // Fails for the first required view that is missing in the layout
  fun missingView(id: Int): Nothing {
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  val category: TextView = ViewBindings.findChildViewById(view, R.id.category) ?: missingView(R.id.category)
  val comment: ImageView = ViewBindings.findChildViewById(view, R.id.comment) ?: missingView(R.id.comment)
  val commentsCount: TextView = ViewBindings.findChildViewById(view, R.id.commentsCount) ?: missingView(R.id.commentsCount)
  val content: TextView = ViewBindings.findChildViewById(view, R.id.content) ?: missingView(R.id.content)
  val date: TextView = ViewBindings.findChildViewById(view, R.id.date) ?: missingView(R.id.date)
  val dividerBottom: View = ViewBindings.findChildViewById(view, R.id.dividerBottom) ?: missingView(R.id.dividerBottom)
  val documents: ImageView = ViewBindings.findChildViewById(view, R.id.documents) ?: missingView(R.id.documents)
  val icon: ImageView = ViewBindings.findChildViewById(view, R.id.icon) ?: missingView(R.id.icon)
  val image: ImageView = ViewBindings.findChildViewById(view, R.id.image) ?: missingView(R.id.image)
  val important: ImageView = ViewBindings.findChildViewById(view, R.id.important) ?: missingView(R.id.important)
  val like: ImageView = ViewBindings.findChildViewById(view, R.id.like) ?: missingView(R.id.like)
  val likeCount: TextView = ViewBindings.findChildViewById(view, R.id.likeCount) ?: missingView(R.id.likeCount)
  val survey: ImageView = ViewBindings.findChildViewById(view, R.id.survey) ?: missingView(R.id.survey)
  val title: TextView = ViewBindings.findChildViewById(view, R.id.title) ?: missingView(R.id.title)
  val unread: TextView = ViewBindings.findChildViewById(view, R.id.unread) ?: missingView(R.id.unread)
  val video: ImageView = ViewBindings.findChildViewById(view, R.id.video) ?: missingView(R.id.video)

  // The arguments follow the binding constructor's parameter order. The root must be a
  // ConstraintLayout, or the cast throws a ClassCastException.
  return ItemNewsBinding(
      view as ConstraintLayout, category, comment, commentsCount, content, date, dividerBottom,
      documents, icon, image, important, like, likeCount, survey, title, unread, video)
}
