/*
 * Kotlin builder for one styled span: span() creates a Span, runs the block that sets text, style
 * and color, then calls build.
 */
package util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Styled text: the text set in the builder block, with its style ("bold", "italic",
 * "bold_italic") and colour (0 = none) applied over the whole text.
 */
class Span : SpannableStringBuilder() {
    var text: CharSequence = ""
    var style: String = "normal"
    var color: Int = 0

    /**
     * Appends text on every call, so it must run only once. The spans cover 0 to length, which is
     * the whole text only on that single run.
     */
    internal fun build(): Span {
        append(text)
        val typeface = when (style) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bold_italic" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
        // Unknown style names, "normal" included, fall back to NORMAL and add no StyleSpan.
        if (typeface != Typeface.NORMAL) {
            setSpan(StyleSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A color of 0 means none, so fully transparent black cannot be set this way.
        if (color != 0) {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}

fun span(init: Span.() -> Unit): Span = Span().apply(init).build()
