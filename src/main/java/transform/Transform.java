package transform;

import geometry.Dimension;

/**
 * Maps one Dimension to another; CompositeTransform can chain implementations.
 */
public interface Transform {

  /**
   * Apply the current transform to the specified value.
   * @param input the input value
   * @return the transformed value
   * @throws Exception if the transform fails
   */
  public Dimension apply(Dimension input) throws Exception;
}
