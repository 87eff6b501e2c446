package b.b.b.a.a;

/** Stand-in for the Mobile Ads AdSize; f is the 320x50 banner. */
public class e_2 {

  public static final e_2 f = new e_2(320, 50);

  public final int width;
  public final int height;

  private e_2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
