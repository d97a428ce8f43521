/*
 * Compiles Android's Patterns.WEB_URL into a Kotlin Regex at construction and keeps no state.
 */
package app.urlpreview;

import android.util.Patterns;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class UrlsExtractor {

    public UrlsExtractor() {
        Pattern pattern = Patterns.WEB_URL;
        // Throws, naming WEB_URL, if the platform field is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "WEB_URL");
        // The compiled regex is not kept.
        new Regex(pattern);
    }
}
