package b.b.c.n.d.h;

import java.util.List;

/**
 * Stand-in for Firebase ML Vision's cloud text recogniser options
 * (FirebaseVisionCloudTextRecognizerOptions): the hinted languages, already sorted by the caller,
 * and the model type (1 sparse, 2 dense).
 */
public class a_2 {

  public final List<String> hintedLanguages;
  public final int modelType;
  public final boolean enforceCertFingerprintMatch;

  /** The last argument is null at every call site. */
  public a_2(List<String> hintedLanguages, int modelType, boolean enforceCertFingerprintMatch,
      Object unused) {
    this.hintedLanguages = hintedLanguages;
    this.modelType = modelType;
    this.enforceCertFingerprintMatch = enforceCertFingerprintMatch;
  }
}
