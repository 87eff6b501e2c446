// Stand-in for the shaded ML Kit remote model info (a protobuf-lite message): the model type and
// whether the model is downloaded (zzmr, present when bit 2 of zzbo is set).
package b.b.b.a.i.j;

public final class i0 extends z7 {
  public static final i0 zzms = new i0();

  public int zzbo;
  public boolean zzmr;
  public l0.a_2 modelType;

  /** A builder over a copy of this message. */
  public a_2 j() {
    return new a_2(copy());
  }

  public static void k(i0 info, l0.a_2 modelType) {
    info.modelType = modelType;
  }

  public static final class a_2 extends z7.a_2<i0> {
    public a_2(i0 instance) {
      super(instance);
    }
  }
}
