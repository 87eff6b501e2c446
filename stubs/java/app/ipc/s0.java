package app.ipc;

/** Stand-in for the classifier result proto's entry: a class index and its score. */
public final class s0 {

  public int classIndex;
  public float score;
}
