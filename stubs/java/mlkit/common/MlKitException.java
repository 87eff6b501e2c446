package mlkit.common;

/**
 * Stand-in for the ML Kit common exception (firebase-ml-common): a checked exception carrying an
 * ML Kit status code (13 internal / model not downloaded, 14 model unavailable, ...).
 */
public class MlKitException extends Exception {

  private final int code;

  public MlKitException(String message, int code) {
    super(message);
    this.code = code;
  }

  public MlKitException(String message, int code, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
