package app.util;

import app.supplier.ValueSupplier;

/** Stand-in for the bundled Guava Suppliers.memoize: asks the delegate once, then keeps the value. */
public final class SupplierUtils {

  public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
    // A null delegate fails only at get; Guava's memoize throws at once.
    return new ValueSupplier<T>() {
      private boolean done;
      private T value;

      @Override
      public synchronized T get() {
        if (!done) {
          value = delegate.get();
          done = true;
        }
        return value;
      }
    };
  }
}
