package app.supplier;

/** Stand-in for the bundled Guava Suppliers.ofInstance: always gives the same instance. */
public final class InstanceSupplier<T> implements ValueSupplier<T> {

  private final T instance;

  public InstanceSupplier(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
