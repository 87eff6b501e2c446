package vision.classifier;

/** Stand-in for the vision classifier's result: class name, display name and score. */
public final class Classification {

  public final String name;
  public final String displayName;
  public final float score;

  public Classification(String name, String displayName, float score) {
    this.name = name;
    this.displayName = displayName;
    this.score = score;
  }
}
