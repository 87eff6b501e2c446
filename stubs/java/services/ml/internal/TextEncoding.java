package services.ml.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the ML Kit common text encoding constant: text goes to the engines as UTF-8. */
public final class TextEncoding {

  public static final Charset CHARSET = StandardCharsets.UTF_8;

  private TextEncoding() {}
}
