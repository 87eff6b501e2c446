package app.ipc;

/**
 * Checks whether a number maps to a defined value.
 */
public final class EnumVerifierOne implements EnumValueCheck {
    public static final EnumValueCheck INSTANCE = new EnumVerifierOne();

    /**
     * True exactly when EventRecord.Kind.forNumber returns a value rather than null.
     */
    @Override
    public final boolean isDefined(int number) {
        return EventRecord.Kind.forNumber(number) != null;
    }
}
