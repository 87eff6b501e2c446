// Stand-in for ML Kit's translator options (firebase-ml-natural-language-translate is not served
// on Maven Central): the source (a_5) and target (b_4) language ids; equal options share one
// translator.
package b.b.c.n.c.d;

import b.b.b.a.i.j.b1;
import translate.LanguageCodes;

public class d_2 {
  public final int a_5;
  public final int b_4;

  public d_2(Integer sourceLanguage, Integer targetLanguage, h unused) {
    this.a_5 = sourceLanguage;
    this.b_4 = targetLanguage;
  }

  /** The language pair for the log events. */
  public b1 a() {
    b1.a_2 languages = b1.m();
    languages.m(LanguageCodes.getLanguageCodeLenient(a_5));
    languages.n(LanguageCodes.getLanguageCodeLenient(b_4));
    return (b1) languages.l();
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof d_2 && ((d_2) object).a_5 == a_5 && ((d_2) object).b_4 == b_4;
  }

  @Override
  public int hashCode() {
    return 31 * a_5 + b_4;
  }
}
