/*
 * Widget bundles a widget's content, its source event, id, optional sender, an isAddedByMe flag
 * and a type into one immutable value.
 */
package widget

import chat.ChatUser
import java.util.Locale
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.widgets.model.WidgetContent

data class Widget(
    val widgetContent: WidgetContent,
    val event: Event,
    val widgetId: String,
    val senderInfo: ChatUser?,
    val isAddedByMe: Boolean,
    val type: SelectableImagesAdapter
) {

  init {
    (widgetContent.e ?: widgetContent.c ?: "").replaceFirstChar {
      // Only a lowercase leading character is title-cased, using the default locale; for example
      // "jitsi" becomes "Jitsi".
      if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
  }
}
