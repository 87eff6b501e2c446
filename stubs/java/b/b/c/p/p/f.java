// Stand-in for Firebase Remote Config's ConfigContainer (firebase-config is not served on Maven
// Central): a set of string values as JSON.
package b.b.c.p.p;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class f {
  public final JSONObject a;

  private f(JSONObject values) {
    this.a = values;
  }

  public static b_2 b() {
    return new b_2();
  }

  public static class b_2 {
    private Map<String, String> values = new HashMap<>();

    public b_2 b(Map<String, String> values) {
      this.values = new HashMap<>(values);
      return this;
    }

    public f a() throws JSONException {
      // Only the values are kept here, with no fetch time or experiments as ConfigContainer has.
      JSONObject json = new JSONObject();
      for (Map.Entry<String, String> entry : values.entrySet()) {
        json.put(entry.getKey(), entry.getValue());
      }
      return new f(json);
    }
  }
}
