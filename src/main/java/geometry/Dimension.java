/*
 * A plain holder of an integer width and height, fixed at construction and not range-checked.
 */
package geometry;

/**
 * A width and a height, as passed through {@link transform.Transform}.
 */
public class Dimension {
    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
