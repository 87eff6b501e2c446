/*
 * Holds one record with a bit field zzf and three object fields of types p5, o5 and u6, none of
 * which this class sets itself. Its i method follows the same dispatch as t5: a fresh instance,
 * the a_2 builder, an ie schema, the shared default zzalf, a parser built lazily and cached in
 * zzj, and a constant 1 for case 6.
 */
package b.b.b.a.i.h;

public final class t6 extends
    nc<t6, t6.a_2> implements wd {
  public int zzf;
  public p5 zzakw;
  public o5 zzajn;
  public u6 zzale;

  public static final class a_2 extends
      nc.a_2<t6, a_2>
      implements wd {
    /**
     * The j7 argument is unused; every builder starts from zzalf.
     */
    public a_2(j7 ignored) {
      super(zzalf);
    }
  }

  // Generated-message dispatch: new instance, builder, schema, default instance, parser, initialization state.
  @Override
  public final Object i(
      int methodToInvoke, Object arg0, Object arg1) {
    switch (j7.a[methodToInvoke - 1]) {
      case 1: {
        return new t6();
      }
      case 2: {
        return new a_2(null);
      }
      case 3: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
        };
        return new ie(
            zzalf,
            "",
            objects);
      }
      case 4: {
        return zzalf;
      }
      case 5: {
        // Checked again under the class lock so only one parser is stored.
        fe<t6> parser = zzj;
        if (parser == null) {
          synchronized (t6.class) {
            parser = zzj;
            if (parser == null) {
              parser =
                  new nc.c_2<t6>(zzalf);
              zzj = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return Byte.valueOf((byte) 1);
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final t6 zzalf;
  static {
    t6 defaultInstance = new t6();
    zzalf = defaultInstance;
    nc.zzcdi.put(t6.class, defaultInstance);
  }

  public static volatile fe<t6> zzj;
}
