// Stand-in for the shaded ML Kit translate language pair (a protobuf-lite message): the two
// language parts that a log event names.
package b.b.b.a.i.j;

public final class b1 extends z7 {
  public String sourceLanguage;
  public String targetLanguage;

  public static a_2 m() {
    return new a_2();
  }

  public static final class a_2 extends z7.a_2<b1> {
    public a_2() {
      super(new b1());
    }

    public a_2 m(String sourceLanguage) {
      // Null is stored here, whereas protobuf-lite string setters throw on null.
      w().sourceLanguage = sourceLanguage;
      return this;
    }

    public a_2 n(String targetLanguage) {
      w().targetLanguage = targetLanguage;
      return this;
    }
  }
}
