// Stand-in for ML Kit's BaseModel enum (firebase-ml-common is not served on Maven Central).
package b.b.c.n.a.c;

public enum a_2 {
  TRANSLATE
}
