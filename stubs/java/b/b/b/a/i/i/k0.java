// Stand-in for a message of ML Kit's log protos (shaded): one smart reply event (stats, status and
// number of suggestions).
package b.b.b.a.i.i;

public final class k0 extends c6<k0> {
  /** The default instance; logged as the create event. */
  public static final k0 zzrg = new k0();

  /** Bits of the fields set: 1 stats, 2 status, 4 zzre (suggestion count). */
  public int zzbi;
  public u stats;
  public b_2 status;
  public int zzre;

  public static a_2 m() {
    return new a_2();
  }

  /** Sets the status. */
  public static void l(k0 event, b_2 status) {
    event.status = status;
    event.zzbi |= 2;
  }

  public static final class a_2 extends c6.Builder<k0> {
    a_2() {
      super(zzrg);
    }

    /** Sets the stats. */
    public a_2 l(u.a_2 stats) {
      k0 event = writable();
      event.stats = stats.k();
      event.zzbi |= 1;
      return this;
    }
  }

  public enum b_2 {
    NO_ERROR,
    STATUS_SENSITIVE_TOPIC,
    STATUS_QUALITY_THRESHOLDED,
    STATUS_INTERNAL_ERROR,
    STATUS_NOT_SUPPORTED_LANGUAGE
  }
}
