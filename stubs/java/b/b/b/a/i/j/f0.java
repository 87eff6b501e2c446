// Stand-in for the shaded ML Kit translate log event (a protobuf-lite message): the translator
// event and the model info of one logged event.
package b.b.b.a.i.j;

public final class f0 extends z7 {
  public z0 translatorEvent;
  public i0 modelInfo;

  public static a_2 p() {
    return new a_2();
  }

  public static void k(f0 event, i0 modelInfo) {
    event.modelInfo = modelInfo;
  }

  public static final class a_2 extends z7.a_2<f0> {
    public a_2() {
      super(new f0());
    }

    public a_2 m(z0.a_2 translatorEvent) {
      w().translatorEvent = (z0) translatorEvent.l();
      return this;
    }
  }
}
