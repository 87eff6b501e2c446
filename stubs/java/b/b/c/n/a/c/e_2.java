// Stand-in for ML Kit's RemoteModel (firebase-ml-common is not served on Maven Central): a model
// named on the model server, equal to another with the same name and base model.
package b.b.c.n.a.c;

import java.util.Objects;

public abstract class e_2 {
  public final String name;
  public final a_2 baseModel;

  public e_2(String name, a_2 baseModel) {
    this.name = name;
    this.baseModel = baseModel;
  }

  /** The model name. */
  public abstract String a();

  /** The unique model name on the server. */
  public abstract String b();

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    e_2 other = (e_2) object;
    return Objects.equals(name, other.name) && baseModel == other.baseModel;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, baseModel);
  }
}
