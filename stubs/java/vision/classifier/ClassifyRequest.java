package vision.classifier;

/** Stand-in for a vision classify request: at most limit results (-1: all). */
public final class ClassifyRequest {

  public int limit = -1;
}
