/*
 * An EdgeTreatment subclass that adds six public float fields; nothing in this class assigns them,
 * so they stay 0 until other code sets them.
 */
package app.ui.bottomappbar;

public class FloatTransform extends com.google.android.material.shape.EdgeTreatment
implements Cloneable {
    public float x0;
    public float x1;
    public float x2;
    public float y0;
    public float y1;
    public float y2;

    protected FloatTransform() {
        super();
    }
}
