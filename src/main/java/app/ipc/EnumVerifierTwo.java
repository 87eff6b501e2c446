package app.ipc;

/**
 * Checks whether a number maps to a defined value.
 */
public final class EnumVerifierTwo implements EnumValueCheck {
    public static final EnumValueCheck INSTANCE = new EnumVerifierTwo();

    @Override
    public final boolean isDefined(int number) {
        // True exactly when EventCategory.forNumber returns a value rather than null.
        return EventCategory.forNumber(number) != null;
    }
}
