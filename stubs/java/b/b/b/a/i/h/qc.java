package b.b.b.a.i.h;

/** Stand-in: the ML-common copy's protobuf-lite EnumLite; b() is the wire number. */
public interface qc {

  int b();
}
