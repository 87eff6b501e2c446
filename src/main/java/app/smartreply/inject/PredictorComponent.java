/*
 * Firebase component factory that builds an e3 from the container's Context, n,
 * ModelResourceManager and ModelTaskRunner, plus a c4 kept under key 3. The c4 comes from the
 * c4.a_2 component's map a. It is created from that factory's fields b to e only the first time
 * key 3 is requested and reused after that.
 */
package app.smartreply.inject;

import android.content.Context;

import b.b.b.a.i.i.c4;
import b.b.b.a.i.i.e3;
import b.b.c.p.n;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;

public final class PredictorComponent implements ComponentFactory {
   public static final ComponentFactory FACTORY = new PredictorComponent();

   @Override
   public final Object create(ComponentContainer container) {
      ComponentContainer restricted = container;
      Context context = restricted.get(Context.class);
      n remoteConfigComponent = restricted.get(n.class);
      ModelResourceManager optionsStore = restricted.get(ModelResourceManager.class);
      ModelTaskRunner usageTracker = restricted.get(ModelTaskRunner.class);
      c4.a_2 loggerFactory = restricted.get(c4.a_2.class);
      Integer loggerKey = 3;
      c4 logger;
      // one cached logger per key
      synchronized (loggerFactory.a) {
         if (loggerFactory.a.containsKey(loggerKey)) {
            logger = (c4)loggerFactory.a.get(loggerKey);
         } else {
            logger = new c4(loggerFactory.b, loggerFactory.c, loggerFactory.d, loggerFactory.e, loggerKey, null);
            loggerFactory.a.put(loggerKey, logger);
         }
      }

      return new e3(context, remoteConfigComponent, optionsStore, usageTracker, logger);
   }
}
