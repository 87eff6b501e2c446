// Stand-in for a message of ML Kit's log protos (shaded): the log event carrying a smart reply
// event.
package b.b.b.a.i.i;

public final class s extends c6<s> {
  private static final s DEFAULT_INSTANCE = new s();

  /** Bits of the fields set: 16384 zzkt. */
  public int zzbi;
  /** The smart reply event. */
  public k0 zzkt;

  public static a_2 o() {
    return new a_2();
  }

  /** Sets the smart reply event. */
  public static void l(s event, k0 smartReplyEvent) {
    event.zzkt = smartReplyEvent;
    event.zzbi |= 16384;
  }

  public static final class a_2 extends c6.Builder<s> {
    a_2() {
      super(DEFAULT_INSTANCE);
    }

    /** Sets the smart reply event. */
    public a_2 m(k0.a_2 smartReplyEvent) {
      l(writable(), smartReplyEvent.k());
      return this;
    }
  }
}
