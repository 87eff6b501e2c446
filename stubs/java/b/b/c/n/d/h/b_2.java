package b.b.c.n.d.h;

import java.util.List;

/** Stand-in for Firebase ML Vision's recognised text (FirebaseVisionText): its blocks. */
public class b_2 {

  private final List<d_2> blocks;

  public b_2(List<d_2> blocks) {
    this.blocks = blocks;
  }

  /** getTextBlocks. */
  public List<d_2> a() {
    return blocks;
  }

  /** Stand-in for FirebaseVisionText.TextBlock: one paragraph of text. */
  public static class d_2 {

    private final String text;

    public d_2(String text) {
      this.text = text;
    }

    /** getText. */
    public String a() {
      return text;
    }
  }
}
