/*
 * A plain-field imitation of the protobuf-lite language identification event. The static setters
 * write straight into the message they are given, with no copy. The builder setters first give the
 * builder a private copy.
 */
package services.ml.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the language identification log proto: options, inference info and results. */
public class LanguageIdEvent extends LiteMessage<LanguageIdEvent> {

  static final LanguageIdEvent DEFAULT_INSTANCE = new LanguageIdEvent();

  /**
   * Unset message fields stay null here, whereas protobuf-lite getters give the default instance.
   */
  public OptionsProto options;
  public InferenceInfo inferenceInfo;
  public PossibleLanguagesResult possibleLanguagesResult;
  public LanguageResult languageResult;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static void setPossibleLanguagesResult(LanguageIdEvent event, PossibleLanguagesResult result) {
    event.possibleLanguagesResult = result;
  }

  public static void setLanguageResult(LanguageIdEvent event, LanguageResult result) {
    event.languageResult = result;
  }

  @Override
  public Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends LiteMessage.Builder<LanguageIdEvent> {
    Builder(LanguageIdEvent instance) {
      super(instance);
    }

    public Builder setOptions(OptionsProto options) {
      writable().options = options;
      return this;
    }

    public Builder setInferenceInfo(InferenceInfo.Builder inferenceInfo) {
      writable().inferenceInfo = inferenceInfo.build();
      return this;
    }
  }

  /** One language with its confidence. */
  public static class Language extends LiteMessage<Language> {
    public static final Language DEFAULT_INSTANCE = new Language();

    public int bitField0;
    public String languageCode = "";
    public float confidence;

    public static void setLanguageCode(Language language, String languageCode) {
      language.languageCode = languageCode;
    }

    @Override
    public Builder toBuilder() {
      return new Builder(this);
    }

    public static class Builder extends LiteMessage.Builder<Language> {
      Builder(Language instance) {
        super(instance);
      }
    }
  }

  /** The one language identified. */
  public static class LanguageResult extends LiteMessage<LanguageResult> {
    public static final LanguageResult DEFAULT_INSTANCE = new LanguageResult();

    public Language language;

    public static void setLanguage(LanguageResult result, Language language) {
      result.language = language;
    }

    @Override
    public Builder toBuilder() {
      return new Builder(this);
    }

    public static class Builder extends LiteMessage.Builder<LanguageResult> {
      Builder(LanguageResult instance) {
        super(instance);
      }
    }
  }

  /** The possible languages, in the engine's order. */
  public static class PossibleLanguagesResult extends LiteMessage<PossibleLanguagesResult> {
    public static final PossibleLanguagesResult DEFAULT_INSTANCE = new PossibleLanguagesResult();

    public List<Language> languages = Collections.emptyList();

    /** Adds to a new list, so copies made before never see the addition. */
    public static void addLanguage(PossibleLanguagesResult result, Language language) {
      List<Language> languages = new ArrayList<>(result.languages);
      languages.add(language);
      result.languages = Collections.unmodifiableList(languages);
    }

    @Override
    public Builder toBuilder() {
      return new Builder(this);
    }

    public static class Builder extends LiteMessage.Builder<PossibleLanguagesResult> {
      Builder(PossibleLanguagesResult instance) {
        super(instance);
      }
    }
  }
}
