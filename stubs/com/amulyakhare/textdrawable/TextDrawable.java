// Stands in for the TextDrawable library (in no registry here): a round drawable in one colour with
// a text, such as a person's initial, in its middle.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TextDrawable extends Drawable {
    private final String text;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Set by buildRect: the colour fills the whole bounds instead of a circle. */
    private boolean rect;

    private TextDrawable(String text, int color) {
        this.text = text;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (rect) {
            canvas.drawRect(bounds, shapePaint);
        } else {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, shapePaint);
        }
        if (text != null && !text.isEmpty()) {
            textPaint.setTextSize(radius);
            float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Configures the text, then builds the drawable. */
    public static final class Builder {
        /**
         * Only the upper-case setting is kept here, whereas the library's builder also sets text
         * colour, font, font size, size and border; in this stub the text is always white at half
         * the shorter side.
         */
        private boolean upperCase;

        public Builder beginConfig() {
            return this;
        }

        public Builder toUpperCase() {
            upperCase = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(upperCase && text != null ? text.toUpperCase() : text, color);
        }

        public TextDrawable buildRect(String text, int color) {
            TextDrawable drawable = buildRound(text, color);
            drawable.rect = true;
            return drawable;
        }
    }
}
