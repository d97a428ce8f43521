/*
 * Connects an asynchronous font load to a TextPaint. On success the TextAppearance applies the new
 * typeface to the paint before the wrapped callback is told. On failure only the wrapped callback
 * is told, so the paint keeps the fallback typeface that applyFontToPaint set.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import typeface.TypefaceCallback;

public class PaintFontCallback extends TypefaceCallback {
    public final TextAppearance appearance;
    public final TextPaint paint;
    public final TypefaceCallback callback;

    public PaintFontCallback(TextAppearance appearance, TextPaint paint, TypefaceCallback callback) {
        super(3);
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onTypefaceFailed(int result) {
        callback.onTypefaceFailed(result);
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        appearance.applyTypeface(paint, typeface);
        callback.onTypefaceLoaded(typeface, fontResolvedSynchronously);
    }
}
