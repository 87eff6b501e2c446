package app.ipc;

/**
 * Checks whether a number maps to a defined value.
 */
public final class EnumVerifierThree implements EnumValueCheck {
    public static final EnumValueCheck INSTANCE = new EnumVerifierThree();

    @Override
    public final boolean isDefined(int number) {
        // True exactly when ClassificationEvent.Status.forNumber returns a value rather than null.
        return ClassificationEvent.Status.forNumber(number) != null;
    }
}
