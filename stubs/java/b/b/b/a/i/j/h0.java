// Stand-in for the shaded ML Kit translator stats (a protobuf-lite message): the first-run flag,
// the duration and the error code of one load or translation.
package b.b.b.a.i.j;

public final class h0 extends z7 {
  public static final h0 zzmq = new h0();

  public boolean firstRun;
  public long durationMs;
  public j2 errorCode;

  /** A builder over a copy of this message. */
  public a_2 j() {
    return new a_2(copy());
  }

  public static void k(h0 stats, j2 errorCode) {
    stats.errorCode = errorCode;
  }

  public static final class a_2 extends z7.a_2<h0> {
    public a_2(h0 instance) {
      super(instance);
    }

    public a_2 n(boolean firstRun) {
      w().firstRun = firstRun;
      return this;
    }

    public a_2 m(long durationMs) {
      w().durationMs = durationMs;
      return this;
    }
  }
}
