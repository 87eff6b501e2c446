package services.ml.internal;

/** Stand-in for the ML Kit log event proto; here it carries the language identification event. */
public class LogEvent extends LiteMessage<LogEvent> {

  static final LogEvent DEFAULT_INSTANCE = new LogEvent();

  public LanguageIdEvent languageIdEvent;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends LiteMessage.Builder<LogEvent> {
    Builder(LogEvent instance) {
      super(instance);
    }

    public Builder setLanguageIdEvent(LanguageIdEvent.Builder languageIdEvent) {
      writable().languageIdEvent = languageIdEvent.build();
      return this;
    }
  }
}
