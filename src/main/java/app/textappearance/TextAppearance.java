/*
 * Reads a text appearance style once and applies it to a TextPaint: size, colour, style, shadow,
 * letter spacing and font. The font is resolved later, either at once through isFontAvailable and
 * loadTypeface, or through applyFallbackTypeface followed by an asynchronous load in fetchFont.
 * fontTypeface and fontResolved hold the result these methods share, and once it is resolved every
 * later call reuses it. applyTypeface writes the chosen typeface, plus any faked bold or italic,
 * into the paint.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.attrs.AttrIds;
import fontres.FontResources;
import typeface.TypefaceCallback;

public class TextAppearance {

    private static final String TAG = "TextAppearance";

    public final ColorStateList textColor;
    public final int fontFamilyIndex;
    public final int textStyle;

    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public final int fontId;
    public float textSize;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamilyName;
    /**
     * Set once loading has finished, whether it worked or not; loadTypeface and fetchFont then
     * return the cached fontTypeface.
     */
    public boolean fontResolved = false;
    public Typeface fontTypeface;

    public TextAppearance(Context context, int id) {

        // Values are read by index into AttrIds.TEXT_APPEARANCE, so each index here must follow
        // that array's order.
        TypedArray a = context.obtainStyledAttributes(id, AttrIds.TEXT_APPEARANCE);

        textSize = a.getDimension(0, 0f);
        textColor = AttributeUtils.getColorStateList(context, a, 3);
        AttributeUtils.getColorStateList(context, a, 4);
        AttributeUtils.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        // The family index defaults to 1, which applyFallbackTypeface maps to sans serif.
        fontFamilyIndex =  a.getInt(1, 1);

        int fontAttrId = 12;

        // Index 12 is preferred for the font; when it has no value, index 10 supplies both the
        // resource id and the family name.
        if (!a.hasValue(12)) {
            fontAttrId = 10;
        }

        fontId = a.getResourceId(fontAttrId, 0);
        fontFamilyName = a.getString(fontAttrId);

        a.getBoolean(14, false);

        shadowColor = AttributeUtils.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0f);
        shadowDy = a.getFloat(8, 0f);
        shadowRadius = a.getFloat(9, 0f);

        a.recycle();

        a = context.obtainStyledAttributes(id, AttrIds.MATERIAL_TEXT_APPEARANCE);

        // Presence is tracked separately, so an unset letter spacing leaves the paint's value
        // alone instead of forcing 0.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0f);

        a.recycle();
    }

    public void fetchFont(Context context, TypefaceCallback callback) {
        // A synchronous hit goes through loadTypeface, which marks the font resolved, so the
        // asynchronous path below runs only when that fails.
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            applyFallbackTypeface();
        }

        // Without a font resource there is nothing to fetch, so the fallback is final.
        if (fontId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            callback.onTypefaceLoaded(fontTypeface, true);
            return;
        }

        try {
            FontResources.LoadCallback fontCallback = new FontResources.LoadCallback() {
                @Override
                public void onLoaded(Typeface typeface) {
                    fontTypeface = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.onTypefaceLoaded(fontTypeface, false);
                }

                @Override
                public void onFailed(int reason) {
                    // A failure still marks the font resolved, so later calls reuse the fallback
                    // instead of retrying.
                    fontResolved = true;
                    callback.onTypefaceFailed(reason);
                }
            };


            ThreadLocal<TypedValue> fontCache = FontResources.tempTypedValue;
            if (context.isRestricted()) {
                // A restricted context is not asked to load the font; the callback fails with code
                // -4 instead.
                fontCallback.failAsync(-4, null);
            } else {
                FontResources.loadFont(context, fontId, new TypedValue(), Typeface.NORMAL, fontCallback, null, false, false);
            }

        } catch (Resources.NotFoundException e) {
            // A missing font resource reports code 1 and any other error reports -3; both mark the
            // font resolved.
            fontResolved = true;
            callback.onTypefaceFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.onTypefaceFailed(-3);
        }
    }

    public final boolean isFontAvailable(Context context) {
        Typeface typeface = null;
        // Returns false without loading when there is no font id or the context is restricted;
        // otherwise it tries a load with no callback, and only a non-null typeface counts.
        if (fontId != 0) {
            ThreadLocal<TypedValue> fontCache = FontResources.tempTypedValue;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, fontId, new TypedValue(), Typeface.NORMAL, null, null, false, true);
            }
        }
        return typeface != null;
    }

    public void applyFontToPaint(Context context, final TextPaint textPaint, TypefaceCallback callback) {
        // When the font is not ready, the fallback is applied at once and PaintFontCallback swaps
        // in the real font once it arrives.
        if (isFontAvailable(context)) {
            applyTypeface(textPaint, loadTypeface(context));
        } else {
            applyFallbackTypeface();
            applyTypeface(textPaint, fontTypeface);
            fetchFont(context, new PaintFontCallback(this, textPaint, callback));
        }
    }

    public void applyTextPaint(Context context, TextPaint textPaint, TypefaceCallback callback) {
        applyFontToPaint(context, textPaint, callback);

        ColorStateList textColor = this.textColor;
        // Colours are picked for the paint's current drawable state; with no textColor the paint
        // is opaque black, and with no shadowColor the shadow colour is 0, which is fully
        // transparent.
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()): 0xFF000000);

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0);
    }

    public final void applyFallbackTypeface() {
        // Only fills an empty fontTypeface, so a loaded font is never replaced, and the family
        // name is tried before the generic index.
        if (fontTypeface == null) {
            if (fontFamilyName != null) {
                fontTypeface = Typeface.create(fontFamilyName, textStyle);
            }
        }

        if (fontTypeface == null) {
            switch (fontFamilyIndex) {
                case 1:
                    fontTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    fontTypeface = Typeface.SERIF;
                    break;
                case 3:
                    fontTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    fontTypeface = Typeface.DEFAULT;
                    break;
            }
            // For example, index 2 with textStyle BOLD yields Typeface.create(SERIF, BOLD).
            fontTypeface = Typeface.create(fontTypeface, textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        // Cached after the first attempt, including a failed one, which then returns the fallback.
        if (fontResolved) {
            return fontTypeface;
        }

        if (!context.isRestricted()) {
            try {
                fontTypeface = FontResources.getFont(context, fontId);
                if (fontTypeface != null) {
                    fontTypeface = Typeface.create(fontTypeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // ignore
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }

        }
        applyFallbackTypeface();
        fontResolved = true;
        return fontTypeface;
    }


    public void applyTypeface(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);

        // Try to match the typeface at hand with the declared text to be "fake".
        int styleDiff = ~typeface.getStyle() & textStyle;
        // styleDiff holds the requested style bits the typeface lacks: with textStyle BOLD|ITALIC
        // (3) and a bold typeface (1), ~1 & 3 is 2, so only italic is faked, by a -0.25 skew.
        textPaint.setFakeBoldText((styleDiff & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((styleDiff & Typeface.ITALIC) != 0 ? -0.25f : 0);

        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
