package com.google.android.libraries.vision.visionkit.recognition.classifier;

/**
 * Stand-in for the native image classifier's class-name lookups. This build bundles no native
 * classifier model (its sessions give no results), so there are no class names to look up.
 */
public final class NativeClassifier {

  public static String getClassName(long handle, int labelMap, int classIndex) {
    throw new IllegalStateException("No native classifier model in this build");
  }

  public static String getClassDisplayName(long handle, int labelMap, int classIndex) {
    throw new IllegalStateException("No native classifier model in this build");
  }

  /** Nothing native to release. */
  public static void close(long handle) {
  }
}
