// Stand-in for the shaded ML Kit remote model info as the model server lists it: the model's
// name, the address of its file and the file's SHA-256 (hex).
package b.b.b.a.i.j;

import java.net.URL;

public final class n4 {
  public final String a;
  public final URL b;
  public final String c;

  public n4(String modelName, URL fileUrl, String sha256) {
    this.a = modelName;
    this.b = fileUrl;
    this.c = sha256;
  }
}
