package b.b.b.a.i.h;

/** Stand-in for an ML-common log message that t6 holds as a field; nothing reads it here. */
public final class p5 {
}
