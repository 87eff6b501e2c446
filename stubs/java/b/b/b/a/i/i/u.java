// Stand-in for a message of ML Kit's log protos (shaded): inference stats of one detection.
package b.b.b.a.i.i;

public final class u extends c6<u> {
  private static final u DEFAULT_INSTANCE = new u();

  /** Bits of the fields set: 1 error, 2 durationMs, 8 zzmh, 16 zzmi. */
  public int zzbi;
  public v1 error;
  public long durationMs;
  public boolean zzmh;
  public boolean zzmi;

  public static a_2 l() {
    return new a_2();
  }

  public static final class a_2 extends c6.Builder<u> {
    a_2() {
      super(DEFAULT_INSTANCE);
    }

    /** Sets the error. */
    public a_2 l(v1 error) {
      u stats = writable();
      stats.error = error;
      stats.zzbi |= 1;
      return this;
    }

    /** Sets the duration in milliseconds. */
    public a_2 m(long durationMs) {
      u stats = writable();
      stats.durationMs = durationMs;
      stats.zzbi |= 2;
      return this;
    }
  }
}
