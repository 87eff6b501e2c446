package vision.classifier;

/** Stand-in for the vision classifier's options: mode, score threshold and label level. */
public final class ClassifierOptions {

  public int mode;
  public float threshold;
  public int level;
}
