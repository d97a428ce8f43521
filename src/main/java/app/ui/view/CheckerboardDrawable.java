/*
 * Draws a two-colour checkerboard over the whole canvas. The constructor paints one 2x2-cell tile
 * into a bitmap, and a repeating BitmapShader on the paint tiles it each time draw runs.
 */
package app.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerboardDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This and the two colours are read only by the constructor, which runs after their
     * initializers, so changing them later does not alter the pattern.
     */
    public int cellSize = 25;
    public int lightColor = Color.WHITE;
    public int darkColor = 0xFFCBCBCB;


    public CheckerboardDrawable() {
        // With the default cell size of 25 the tile is 50 by 50 pixels.
        int bitmapSize = cellSize * 2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Rect r = new Rect(0, 0, cellSize, cellSize);

        // This local paint hides the field and only fills the tile; the field gets the shader.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lightColor);

        r.offset(0, 0);
        canvas.drawRect(r, paint);

        // Moves the rect from the top-left cell to (25,25)-(50,50), the bottom-right cell.
        r.offset(cellSize, cellSize);
        canvas.drawRect(r, paint);

        paint.setColor(darkColor);

        // Now (0,25)-(25,50), the bottom-left cell, then after the next offset (25,0)-(50,25),
        // top-right.
        r.offset(-cellSize, 0);
        canvas.drawRect(r, paint);

        r.offset(cellSize, -cellSize);
        canvas.drawRect(r, paint);

        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

    }


    @Override
    public void draw(Canvas canvas) {
        // drawPaint fills the whole clip rather than getBounds(), with tiles aligned to the canvas
        // origin.
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

}
