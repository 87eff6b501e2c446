// Stand-in for the shaded protobuf-lite message base of the translate log messages (the real
// protobuf-javalite keeps these builder members protected): messages with public fields, and
// builders with a public instance (c), built flag (d), copy-on-write (j) and build (l).
package b.b.b.a.i.j;

import services.ml.internal.PlainMessage;

public abstract class z7 extends PlainMessage {

  /** The builder base: writes go to c; after l() has built c, the next write copies it first. */
  public static class a_2<M extends z7> {
    public M c;
    public boolean d;

    public a_2(M instance) {
      this.c = instance;
    }

    /** Copy on write: the message built so far stays unchanged. */
    public void j() {
      c = c.copy();
    }

    /** The instance to write to, copied first when it has been built. */
    public M w() {
      if (d) {
        j();
        d = false;
      }
      return c;
    }

    public z7 l() {
      d = true;
      return c;
    }
  }
}
