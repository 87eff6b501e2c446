/*
 * Exposes one shared rc instance as a, with no members of its own.
 */
package b.b.b.a.i.h;

public final class t7 implements rc {
  public static final rc a = new t7();
}
