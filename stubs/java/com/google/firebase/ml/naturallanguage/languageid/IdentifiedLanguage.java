package com.google.firebase.ml.naturallanguage.languageid;

/**
 * Stand-in for the Firebase ML natural-language identified language: a language code with the
 * engine's confidence for it.
 */
public final class IdentifiedLanguage {

  /**
   * Public fields, unlike Firebase's getLanguageCode() and getConfidence() getters.
   */
  public final String languageCode;
  public final float confidence;

  public IdentifiedLanguage(String languageCode, float confidence) {
    this.languageCode = languageCode;
    this.confidence = confidence;
  }
}
