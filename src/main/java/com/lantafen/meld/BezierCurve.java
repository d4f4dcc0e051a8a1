package com.lantafen.meld;

import com.badlogic.gdx.math.aj;

/**
 * Holds control points and the binomial coefficients for the current order.
 */
public final class BezierCurve {
  public aj tempPointA = new aj();
  public aj tempPointB = new aj();
  public float[] coefficients;
  public aj[] controlPoints;

  public int order;
  public float progress;
  public float speed;

  /**
   * Constructs a new Bezier curve from the given control points. The curve starts with order 0.
   *
   * @param controlPoints A {@link aj} array containing the control points.
   */
  public BezierCurve(aj[] controlPoints) {
    this.controlPoints = controlPoints;
    this.order = 0;
    // Order 0 gives the coefficients {1}.
    this.coefficients = binomialCoefficients(order);
  }

   /**
   * Creates the list of binomial coefficients for the given order from factorials.
   */
  private static float[] binomialCoefficients(final int order) {
    final float[] coefficients = new float[order + 1];
    for (int i = 0; i <= order; i++) {
      coefficients[i] = Factorial.factorial(order) / (Factorial.factorial(i) * Factorial.factorial(order - i));
    }
    return coefficients;
  }
  
	/**
	 * Sets the control points of this curve to the specified aj array and sets the order to 1.
	 * @param controlPoints A 0..* aj array.
	 */
  public void setControlPoints(aj[] controlPoints) {
    this.controlPoints = controlPoints;
    this.order = 1;
    // The order is fixed at 1 whatever the number of points, so the coefficients are {1, 1}.
    this.coefficients = binomialCoefficients(order);
  }
}
