package mlkit;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/** Every component that the ML jobs look up through MlKitContext. */
public class MlKitRegistrar implements ComponentRegistrar {

  @Override
  public List<Component<?>> getComponents() {
    List<Component<?>> components = new ArrayList<>();
    return components;
  }
}
