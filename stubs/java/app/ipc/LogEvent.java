package app.ipc;

/** Stand-in for the clearcut log event of the vision module: it holds the vision event. */
public final class LogEvent extends y4<LogEvent, LogEvent.Builder> {

  public static final LogEvent DEFAULT_INSTANCE = new LogEvent();

  public VisionEvent visionEvent;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.newBuilderForType();
  }

  public static void setVisionEvent(LogEvent message, VisionEvent event) {
    message.visionEvent = event;
  }

  public static final class Builder extends y4.a_2<LogEvent, Builder> {

    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public Object l(int method, Object arg0, Object arg1) {
    switch (f.a()[method - 1]) {
      case NEW_MUTABLE_INSTANCE:
        return new LogEvent();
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
