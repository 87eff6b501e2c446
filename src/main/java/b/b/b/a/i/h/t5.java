/*
 * Holds one record with two enum-coded number fields and several string fields. The static setters
 * n, o, p, q and r each store one field and OR that field's own bit into zzf. The enums a_2 and
 * c_2 supply the integer codes that n and o copy in. The builder b_2 and the parser made in i both
 * start from the shared default instance zzavf, which the static block creates and registers in
 * nc.zzcdi under t5.class.
 */
package b.b.b.a.i.h;

public final class t5 extends nc<t5, t5.b_2>  implements wd {

  public enum a_2
      implements qc {
    TYPE_UNKNOWN(0),
    CUSTOM(1),
    AUTOML_IMAGE_LABELING(2),
    BASE_TRANSLATE(3),;

    /**
     * Returns the number passed to the constructor, which here matches declaration order:
     * BASE_TRANSLATE gives 3.
     */
    @Override
    public final int b() {
      return b;
    }

    @Override
    public final String toString() {
      return "<" + t5.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + b + " name=" + name() + ">";
    }

    public final int b;
    a_2(int value) {
      b = value;
    }
  }

  public enum c_2
      implements qc {
    SOURCE_UNKNOWN(0),
    APP_ASSET(1),
    LOCAL(2),
    CLOUD(3),
    SDK_BUILT_IN(4),;

    @Override
    public final int b() {
      return b;
    }

    @Override
    public final String toString() {
      return "<" + t5.c_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + b + " name=" + name() + ">";
    }

    public final int b;
    c_2(int value) {
      b = value;
    }
  }

  /**
   * Bit set of stored fields; the setters here only OR bits in and never clear them.
   */
  public int zzf;
  public int zzalg;

  /**
   * Stores the constant's number, not the enum, in zzalg and sets bit 0x20; a null message hits
   * throw null, and a null value throws NullPointerException at value.b before anything changes.
   */
  public static void n(t5 message, t5.a_2 value) {
    if (message == null) {
      throw null;
    }
    message.zzalg = value.b;
    message.zzf |= 0x00000020;
  }
  public int zzavc;

  /**
   * Same pattern as n, storing into zzavc with bit 0x04.
   */
  public static void o(t5 message, t5.c_2 value) {
    if (message == null) {
      throw null;
    }
    message.zzavc = value.b;
    message.zzf |= 0x00000004;
  }
  public java.lang.String zzava = "";

  public static void p(t5 message,
      java.lang.String value) {
    if (message == null) {
      throw null;
    }
    java.lang.String f = value;
    // Forces a NullPointerException for a null value before the bit is set, so a failed call
    // leaves the message unchanged.
    f.getClass();
    message.zzf |= 0x00000001;
    message.zzava = f;
  }
  public java.lang.String zzavb = "";
  public java.lang.String zzavd = "";

  /**
   * Same null handling as p, storing zzavd under bit 0x08.
   */
  public static void q(t5 message,
      java.lang.String value) {
    if (message == null) {
      throw null;
    }
    java.lang.String f = value;
    f.getClass();
    message.zzf |= 0x00000008;
    message.zzavd = f;
  }
  public java.lang.String zzave = "";

  /**
   * Same null handling as p, storing zzave under bit 0x10.
   */
  public static void r(t5 message,
      java.lang.String value) {
    if (message == null) {
      throw null;
    }
    java.lang.String f = value;
    f.getClass();
    message.zzf |= 0x00000010;
    message.zzave = f;
  }

  /**
   * Both constructors start from zzavf; the j7 argument is ignored, which is why i passes null.
   */
  public static final class b_2 extends
      nc.a_2<t5, b_2>
      implements wd {
    public b_2() {
      super(zzavf);
    }

    public b_2(j7 ignored) {
      super(zzavf);
    }
  }

  // Generated-message dispatch: new instance, builder, schema, default instance, parser, initialization state.
  @Override
  public final Object i(
      int methodToInvoke, Object arg0, Object arg1) {
    // methodToInvoke is 1-based into j7.a; an unmapped result falls through to
    // UnsupportedOperationException.
    switch (j7.a[methodToInvoke - 1]) {
      case 1: {
        return new t5();
      }
      case 2: {
        return new t5.b_2(null);
      }
      case 3: {
        Object[] objects = new Object[] {
          "",
          "zzava",
          "",
          "",
          b8.a,
          "zzavd",
          "zzave",
          "zzalg",
          a8.a,
        };
        return new ie(
            zzavf,
            "",
            objects);
      }
      case 4: {
        return zzavf;
      }
      case 5: {
        // zzj is read once, then rechecked under the lock on t5.class, so concurrent first callers
        // still share one parser.
        fe<t5> parser = zzj;
        if (parser == null) {
          synchronized (t5.class) {
            parser = zzj;
            if (parser == null) {
              parser =
                  new nc.c_2<t5>(zzavf);
              zzj = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        // Reports 1 no matter what the fields hold.
        return Byte.valueOf((byte) 1);
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final t5 zzavf;
  static {
    // zzavf must exist before the nc.zzcdi registration and before any b_2 is built, since b_2
    // passes it to super.
    t5 defaultInstance = new t5();
    zzavf = defaultInstance;
    nc.zzcdi.put(t5.class, defaultInstance);
  }

  public static volatile fe<t5> zzj;
}
