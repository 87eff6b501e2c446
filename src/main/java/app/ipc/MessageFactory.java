package app.ipc;

/**
 * Looks up a value by its number.
 */
public interface MessageFactory<T extends NumberedValue> {

    /**
     * Returns the value numbered variant; the result for an unknown number is up to the
     * implementation.
     */
    T create(int variant);

}
