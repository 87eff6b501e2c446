package b.b.b.a.i.h;

/**
 * Stand-in: the ML-common copy's protobuf-lite EnumVerifier (app.ipc.EnumValueCheck). t7 brings
 * no check of its own, so by default every number counts as defined.
 */
public interface rc extends app.ipc.EnumValueCheck {

  @Override
  default boolean isDefined(int number) {
    return true;
  }
}
