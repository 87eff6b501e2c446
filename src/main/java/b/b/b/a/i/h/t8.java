/*
 * Supplies a component factory, shared as a, that builds an s8 from the h9 the container resolves
 * at each create call.
 */
package b.b.b.a.i.h;

public final class t8 implements com.google.firebase.components.ComponentFactory {
  public static final com.google.firebase.components.ComponentFactory a = new t8();

  @Override
  public final Object create(com.google.firebase.components.ComponentContainer componentContainer) {
    return new s8(
        componentContainer.get(h9.class));
  }
}
