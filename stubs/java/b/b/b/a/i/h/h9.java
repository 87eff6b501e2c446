package b.b.b.a.i.h;

/** Stand-in for the ML-common component that s8 depends on; nothing else is asked of it here. */
public final class h9 {
}
