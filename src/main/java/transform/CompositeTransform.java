package transform;

import java.util.ArrayList;
import java.util.List;

import geometry.Dimension;

public class CompositeTransform implements Transform {
  // 0: applies every transform of the list in turn; 1: always yields the fixed dimension.
  public final int mode;
  /**
   * Holds a List<Transform> in mode 0 and a Dimension in mode 1.
   */
  public final Object value;

  /**
   * Creates an empty chain of transforms, applied in list order.
   */
  public CompositeTransform() {
    mode = 0;
    value = new ArrayList<Transform>();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Dimension apply(Dimension input) throws Exception {
    switch (mode) {
      case 0:
        // Each transform receives the previous one's output; an empty list returns the input
        // unchanged.
        for (Transform t : (List<Transform>) value) {
          input = t.apply(input);
        }
        return input;
      default:
        // In mode 1 the input is ignored.
        return (Dimension) value;
    }
  }

  public CompositeTransform(int width, int height) {
    mode = 1;
    value = new Dimension(width, height);
  }
}
