package app.ipc;

/** Stand-in for the vision log proto's event category; only the unset one is known here. */
public enum EventCategory implements NumberedValue {
  CATEGORY_UNKNOWN(0);

  private final int number;

  EventCategory(int number) {
    this.number = number;
  }

  @Override
  public int getNumber() {
    return number;
  }

  public static EventCategory forNumber(int number) {
    for (EventCategory category : values()) {
      if (category.number == number) {
        return category;
      }
    }
    return null;
  }
}
