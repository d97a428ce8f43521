/*
 * Image view the user can draw on with a finger. While drawing is enabled, a touch-down starts a
 * new subpath and each move extends it with a straight segment, and onDraw strokes the whole path
 * in opaque white over the image. Each move also notifies the optional listener and sets the
 * painted flag. getImageBitmap renders image and strokes together into a new bitmap and works only
 * after the view has been laid out.
 */
package de.miritra.mapp.chat.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import de.miritra.staffice.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPreviewImageView extends AppCompatImageView {
    /**
     * Off by default, so touches draw nothing until setDrawEnabled(true) is called.
     */
    public boolean drawEnabled;
    public TouchListener listener;
    /**
     * Becomes true on the first move while drawing; only setPainted clears it.
     */
    public boolean painted;
    /**
     * Configured once in the constructor and exposed by getMPaint; since the whole path is drawn
     * with this one paint, changes apply to every stroke on the next redraw.
     */
    public final Paint paint = new Paint();
    /**
     * Accumulates every stroke since the view was created; nothing in this class resets it.
     */
    public Path path = new Path();

    public interface TouchListener {
        void onMove();
    }

    public final Bitmap getImageBitmap() {
        // Renders the view, including the drawn path, into a bitmap of its current size.
        if (!isLaidOut()) {
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        }
        // ARGB_8888 keeps the alpha channel; a width or height of zero makes createBitmap throw,
        // so the layout check above is needed.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the scroll offset puts the visible area, not the content origin, at the
        // bitmap's top-left corner.
        canvas.translate(-(float) getScrollX(), -(float) getScrollY());
        draw(canvas);
        return bitmap;
    }

    public ChatPreviewImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        Paint paint = this.paint;
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width comes from a dimension resource, so it scales with screen density.
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.strokeSize));
    }

    public final boolean getDrawEnabled() {
        return this.drawEnabled;
    }

    public final Paint getMPaint() {
        return this.paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Drawn after super.onDraw so the strokes sit on top of the image.
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.drawEnabled) {
            int action = event.getAction();
            // 0 is ACTION_DOWN: moveTo starts a new subpath without drawing, so separate touches
            // are not joined by a line.
            if (action == 0) {
                this.path.moveTo(event.getX(), event.getY());
            } else if (action == 2) {
                TouchListener touchListener = this.listener;
                if (touchListener != null) {
                    touchListener.onMove();
                }
                this.path.lineTo(event.getX(), event.getY());
                this.painted = true;
                invalidate();
            }
        }
        // Returning true for every event, even with drawing off, claims the gesture, so the view
        // keeps receiving the move events that follow a down.
        return true;
    }

    public final void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public final void setListener(TouchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setPainted(boolean painted) {
        this.painted = painted;
    }
}
