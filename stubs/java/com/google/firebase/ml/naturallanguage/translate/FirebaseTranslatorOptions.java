// Stand-in for ML Kit's translator options (firebase-ml-natural-language-translate is not served
// on Maven Central): the source and target language ids; equal options share one translator.
package com.google.firebase.ml.naturallanguage.translate;

import b.b.b.a.i.j.b1;
import b.b.c.n.c.d.h;
import translate.LanguageCodes;

public class FirebaseTranslatorOptions {
  private final int sourceLanguage;
  private final int targetLanguage;

  public FirebaseTranslatorOptions(Integer sourceLanguage, Integer targetLanguage, h unused) {
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
  }

  public int getSourceLanguage() {
    return sourceLanguage;
  }

  public int getTargetLanguage() {
    return targetLanguage;
  }

  /** The language pair for the log events. */
  public b1 a() {
    b1.a_2 languages = b1.m();
    languages.m(LanguageCodes.getLanguageCodeLenient(sourceLanguage));
    languages.n(LanguageCodes.getLanguageCodeLenient(targetLanguage));
    return (b1) languages.l();
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof FirebaseTranslatorOptions
        && ((FirebaseTranslatorOptions) object).sourceLanguage == sourceLanguage
        && ((FirebaseTranslatorOptions) object).targetLanguage == targetLanguage;
  }

  @Override
  public int hashCode() {
    return 31 * sourceLanguage + targetLanguage;
  }
}
