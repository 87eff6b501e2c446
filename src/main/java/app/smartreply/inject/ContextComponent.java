/*
 * Firebase component factory that wraps the container's Context in a new ContextHolder on each
 * create; FACTORY holds one shared instance.
 */
package app.smartreply.inject;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import services.ml.internal.ContextHolder;

public final class ContextComponent implements ComponentFactory {
   public static final ComponentFactory FACTORY = new ContextComponent();

   @Override
   public final Object create(ComponentContainer container) {
      return new ContextHolder(container.get(Context.class));
   }
}
