/*
 * A Guava Supplier whose get creates and returns a new SuppliedInstance on every call.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ObjectSupplier implements Supplier {
   @Override
   public final Object get() {
      SuppliedInstance supplier = new SuppliedInstance();

      return supplier;
   }
}
