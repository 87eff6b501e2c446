package app.ipc;

import java.util.Comparator;

import vision.classifier.Classification;

/** Stand-in for the vision classifier's result order: highest score first. */
public final class ScoreComparator implements Comparator<Classification> {

  @Override
  public int compare(Classification first, Classification second) {
    return Float.compare(second.score, first.score);
  }
}
