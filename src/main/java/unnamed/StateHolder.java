/*
 * Mutable holder of plain public fields, with no behaviour of its own.
 */
package unnamed;

public final class StateHolder {
   public Object value;
   public int index;
   public boolean flag;
   public float startValue;
   public float endValue;
}
