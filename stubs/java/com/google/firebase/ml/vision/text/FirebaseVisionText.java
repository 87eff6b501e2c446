package com.google.firebase.ml.vision.text;

import java.util.List;

/** Stand-in for Firebase ML Vision's recognised text: its blocks. */
public class FirebaseVisionText {

  /**
   * Unlike the ML Kit class, this one has no getText for the whole text.
   */
  private final List<TextBlock> blocks;

  public FirebaseVisionText(List<TextBlock> blocks) {
    this.blocks = blocks;
  }

  public List<TextBlock> getTextBlocks() {
    return blocks;
  }

  /** One paragraph of text. */
  public static class TextBlock {

    private final String text;

    public TextBlock(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }
  }
}
