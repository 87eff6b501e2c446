package services.ml.internal;

/** Stand-in for the language identification options log proto. */
public class OptionsProto extends LiteMessage<OptionsProto> {

  public static final OptionsProto DEFAULT_INSTANCE = new OptionsProto();

  public int bitField0;
  public float confidenceThreshold;

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends LiteMessage.Builder<OptionsProto> {
    Builder(OptionsProto instance) {
      super(instance);
    }
  }
}
