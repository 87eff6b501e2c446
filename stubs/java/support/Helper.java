package support;

/** Stand-in for the small helpers the bundled protobuf-lite runtime was compiled with. */
public final class Helper {

  /** The four parts joined, in a builder of the given capacity. */
  public static String join(int capacity, String first, int second, String third, int fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
        .toString();
  }

  /** n * multiplier / divisor + addend: the new capacity of a full array. */
  public static int scale(int n, int multiplier, int divisor, int addend) {
    return n * multiplier / divisor + addend;
  }
}
