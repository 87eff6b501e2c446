package services.ml.internal;

import mlkit.common.MlKitException;

/**
 * Stand-in for the ML Kit common model resource interface: a model that the resource manager
 * loads before tasks run on it and releases when it is no longer used.
 */
public interface ModelResource {

  void load() throws MlKitException;

  void release();
}
