package app.service;

import android.content.Context;
import android.os.Looper;

import b.b.b.a.e.m.e_2;

/**
 * Builds a c_2 client from the context, looper, settings and both callbacks. The options argument
 * is not passed on.
 */
public final class ClientFactory extends b.b.b.a.e.m.a_2.a_3 {
    @Override
    public final b.b.b.a.e.m.a_2.f a(Context context, Looper looper, b.b.b.a.e.o.c_2 settings, Object options,
            e_2.a_2 callbacks, e_2.b_2 listener) {
        return new b.b.b.a.i.m.c_2(context, looper, settings, callbacks, listener);
    }
}
