/*
 * Precomputed tolerances derived from double machine epsilon, plus the natural log of 2.
 */
package unnamed;

public abstract class FloatingPointConstants {
   /**
    * Math.ulp(1.0) is 2^-52, so this value is 2^-26, about 1.49e-8.
    */
   public static final double SQRT_EPSILON = Math.sqrt(Math.ulp(1.0));
   public static final double SQRT_SQRT_EPSILON = Math.sqrt(SQRT_EPSILON);
   public static final double INV_SQRT_EPSILON = (double)1 / SQRT_EPSILON;
   public static final double INV_SQRT_SQRT_EPSILON = (double)1 / SQRT_SQRT_EPSILON;
   public static final double LN_2 = Math.log((double)2);
}
