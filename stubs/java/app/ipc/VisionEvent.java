package app.ipc;

/** Stand-in for the vision log proto's event: it holds the classification event. */
public final class VisionEvent extends y4<VisionEvent, VisionEvent.Builder> {

  public static final VisionEvent DEFAULT_INSTANCE = new VisionEvent();

  public ClassificationEvent classificationEvent;

  public static void setClassificationEvent(VisionEvent message, ClassificationEvent event) {
    message.classificationEvent = event;
  }

  public static final class Builder extends y4.a_2<VisionEvent, Builder> {

    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public Object l(int method, Object arg0, Object arg1) {
    switch (f.a()[method - 1]) {
      case NEW_MUTABLE_INSTANCE:
        return new VisionEvent();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      // Here kinds such as GET_PARSER throw; generated protobuf-lite messages answer every kind.
      default:
        throw new UnsupportedOperationException();
    }
  }
}
