package app.smartreply.inject;

import android.content.Context;

import b.b.b.a.i.i.c4;
import b.b.b.a.i.i.e3;
import b.b.b.a.i.i.k4;
import b.b.b.a.i.i.v3;
import b.b.c.h.e_2;
import b.b.c.h.h;
import b.b.c.h.x;
import b.b.c.p.n;

public final class PredictorComponent implements h {
   public static final h FACTORY = new PredictorComponent();

   @Override
   public final Object a(e_2 container) {
      x restricted = (x)container;
      Context context = restricted.a(Context.class);
      n remoteConfigComponent = restricted.a(n.class);
      v3 optionsStore = restricted.a(v3.class);
      k4 usageTracker = restricted.a(k4.class);
      c4.a_2 loggerFactory = restricted.a(c4.a_2.class);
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

      // Each call builds a new e3, but the logger comes from the shared cache.
      return new e3(context, remoteConfigComponent, optionsStore, usageTracker, logger);
   }
}
