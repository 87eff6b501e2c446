// Stand-in for an enum of ML Kit's log protos (shaded): the names of the smart reply events.
package b.b.b.a.i.i;

public enum w1 {
  ON_DEVICE_SMART_REPLY_CREATE,
  ON_DEVICE_SMART_REPLY_DETECT,
  ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE
}
