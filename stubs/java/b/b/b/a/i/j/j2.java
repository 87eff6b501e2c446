// Stand-in for the shaded ML Kit log error codes.
package b.b.b.a.i.j;

public enum j2 {
  UNKNOWN_ERROR
}
