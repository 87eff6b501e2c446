// Stand-in for ML Kit's model download conditions (firebase-ml-common is not served on Maven
// Central): whether a download needs the device charging, on Wi-Fi or idle.
package b.b.c.n.a.c;

public class c_2 {
  public final boolean requireCharging;
  public final boolean requireWifi;
  public final boolean requireDeviceIdle;

  /** The last argument is the builder's access marker; callers pass null. */
  public c_2(boolean requireCharging, boolean requireWifi, boolean requireDeviceIdle, Object unused) {
    this.requireCharging = requireCharging;
    this.requireWifi = requireWifi;
    this.requireDeviceIdle = requireDeviceIdle;
  }
}
