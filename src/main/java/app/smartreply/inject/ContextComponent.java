package app.smartreply.inject;

import android.content.Context;

import b.b.b.a.i.i.q4;
import b.b.c.h.e_2;
import b.b.c.h.h;
import b.b.c.h.x;

public final class ContextComponent implements h {
   /**
    * One shared instance. Each call to a() builds a new q4.
    */
   public static final h FACTORY = new ContextComponent();

   @Override
   public final Object a(e_2 container) {
      return new q4(((x)container).a(Context.class));
   }
}
