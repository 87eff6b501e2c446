package app.supplier;

/** Stand-in for the bundled Guava Supplier: gives a value. */
public interface ValueSupplier<T> {

  T get();
}
