// Stand-in for the shaded ML Kit log event names of the translator.
package b.b.b.a.i.j;

public enum l2 {
  ON_DEVICE_TRANSLATOR_CREATE,
  ON_DEVICE_TRANSLATOR_LOAD,
  ON_DEVICE_TRANSLATOR_DOWNLOAD,
  ON_DEVICE_TRANSLATOR_TRANSLATE,
  REMOTE_MODEL_IS_DOWNLOADED
}
