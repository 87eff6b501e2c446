// Stand-in for the shaded ML Kit model options message: only its model type enum is used.
package b.b.b.a.i.j;

public final class l0 {
  public enum a_2 {
    BASE_TRANSLATE
  }
}
