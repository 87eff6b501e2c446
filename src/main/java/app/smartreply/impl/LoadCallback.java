package app.smartreply.impl;

import b.b.b.a.i.e.k4;
import b.b.b.a.o.f;
import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import b.b.b.a.o.k0;
import b.b.c.p.g;

import java.util.Arrays;
import java.util.List;

public final class LoadCallback implements f {
    public final SmartReplyPredictor owner;

    public LoadCallback(SmartReplyPredictor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(Object result) {
        SmartReplyPredictor predictor = this.owner;
        g remoteConfig = predictor.remoteConfig;

        i _fetch = remoteConfig.d.c();
        i fetch = remoteConfig.e.c();
        List<i<b.b.c.p.p.f>> tasks = Arrays.<i<b.b.c.p.p.f>>asList(new i[]{_fetch, fetch});
        i all = k4.C(tasks);
        k0 task = new k0( tasks);
        i fetching = ((i0)all).f(k.a, task);
        fetching.f(remoteConfig.c, new b.b.c.p.d_2(remoteConfig,_fetch, fetch));

        // Called at once, without waiting for the tasks started above.
        predictor.applyBlacklists();
    }
}
