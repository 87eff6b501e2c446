// Stand-in for an enum of ML Kit's smart reply log protos (shaded): the error of a detection.
package b.b.b.a.i.i;

public enum v1 {
  NO_ERROR,
  UNKNOWN_ERROR,
  SMART_REPLY_LANG_ID_DETECTAION_FAILURE
}
