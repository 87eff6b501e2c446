package app.ipc;

/** Stand-in for the vision log proto's classification event: name, duration, result count. */
public final class ClassificationEvent extends y4<ClassificationEvent, ClassificationEvent.Builder> {

  public static final ClassificationEvent DEFAULT_INSTANCE = new ClassificationEvent();

  public String name = "";
  public long durationMillis;
  public int resultCount;

  /** Only the unset status is known here: no caller names another. */
  public enum Status implements NumberedValue {
    STATUS_UNKNOWN(0);

    private final int number;

    Status(int number) {
      this.number = number;
    }

    @Override
    public int getNumber() {
      return number;
    }

    public static Status forNumber(int number) {
      for (Status status : values()) {
        if (status.number == number) {
          return status;
        }
      }
      return null;
    }
  }

  public static void setName(ClassificationEvent message, String name) {
    message.name = name;
  }

  public static final class Builder extends y4.a_2<ClassificationEvent, Builder> {

    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setDurationMillis(long durationMillis) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      instance.durationMillis = durationMillis;
      return this;
    }

    public Builder setResultCount(int resultCount) {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      instance.resultCount = resultCount;
      return this;
    }
  }

  @Override
  public Object l(int method, Object arg0, Object arg1) {
    switch (f.a()[method - 1]) {
      case NEW_MUTABLE_INSTANCE:
        return new ClassificationEvent();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      // Here kinds other than these three, such as BUILD_MESSAGE_INFO and GET_PARSER, throw; a
      // generated protobuf-lite message answers every kind.
      default:
        throw new UnsupportedOperationException();
    }
  }
}
