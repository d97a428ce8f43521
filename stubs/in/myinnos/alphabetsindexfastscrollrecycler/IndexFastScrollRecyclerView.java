// Stand-in for the alphabet index fast-scroll RecyclerView library (in.myinnos
// alphabetsindexfastscrollrecycler), which is not on the class path. It is a plain RecyclerView
// that keeps the index bar settings the app's lists pass to it; it draws no index bar.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    public float indexBarTransparentValue;
    public int indexTextSize;
    public boolean indexBarHighLightTextVisibility;
    public boolean indexBarStrokeVisibility;
    public int indexbarHighLightTextColor;
    public int indexBarTextColor;
    public Typeface typeface;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarTransparentValue(float value) {
        this.indexBarTransparentValue = value;
    }

    public void setIndexTextSize(int size) {
        this.indexTextSize = size;
    }

    public void setIndexBarHighLightTextVisibility(boolean visible) {
        this.indexBarHighLightTextVisibility = visible;
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        this.indexBarStrokeVisibility = visible;
    }

    public void setIndexbarHighLightTextColor(int color) {
        this.indexbarHighLightTextColor = color;
    }

    public void setIndexBarTextColor(int color) {
        this.indexBarTextColor = color;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Called after the adapter's sections changed; with no index bar drawn, only redraws. */
    public void updateSections() {
        invalidate();
    }
}
