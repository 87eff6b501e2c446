package app.ipc;

/** Stand-in for the vision log proto's event record, as far as its kind enum goes. */
public final class EventRecord {

  /** Only the unset kind is known here: no caller names another. */
  public enum Kind implements NumberedValue {
    KIND_UNKNOWN(0);

    private final int number;

    Kind(int number) {
      this.number = number;
    }

    @Override
    public int getNumber() {
      return number;
    }

    public static Kind forNumber(int number) {
      for (Kind kind : values()) {
        if (kind.number == number) {
          return kind;
        }
      }
      return null;
    }
  }
}
