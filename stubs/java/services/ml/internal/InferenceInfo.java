package services.ml.internal;

/** Stand-in for the inference info log proto: duration, first-call flag and error code. */
public class InferenceInfo extends LiteMessage<InferenceInfo> {

  static final InferenceInfo DEFAULT_INSTANCE = new InferenceInfo();

  public long durationMs;
  public boolean firstCall;
  /**
   * Stays null until set, where a protobuf-lite getter would give the enum's zero-numbered value.
   */
  public ErrorCode errorCode;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends LiteMessage.Builder<InferenceInfo> {
    Builder(InferenceInfo instance) {
      super(instance);
    }

    public Builder setDurationMs(long durationMs) {
      writable().durationMs = durationMs;
      return this;
    }

    public Builder setFirstCall(boolean firstCall) {
      writable().firstCall = firstCall;
      return this;
    }

    public Builder setErrorCode(ErrorCode errorCode) {
      writable().errorCode = errorCode;
      return this;
    }
  }
}
