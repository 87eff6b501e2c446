/*
 * Runs when the task started in SmartReplyPredictor's constructor succeeds, and ignores that
 * task's result. It calls c() on remoteConfig's d and e fields and chains b.b.c.p.d_2 on the
 * executor remoteConfig.c once both tasks finish. It then has the owner reapply its blacklists.
 */
package app.smartreply.impl;

import b.b.c.p.g;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.List;

public final class LoadCallback implements OnSuccessListener {
    public final SmartReplyPredictor owner;

    public LoadCallback(SmartReplyPredictor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        SmartReplyPredictor predictor = this.owner;
        g remoteConfig = predictor.remoteConfig;

        Task _fetch = remoteConfig.d.c();
        Task fetch = remoteConfig.e.c();
        List<Task<b.b.c.p.p.f>> tasks = Arrays.<Task<b.b.c.p.p.f>>asList(new Task[]{_fetch, fetch});
        // whenAllComplete finishes once both tasks finish, whether each succeeds or fails.
        Task fetching = Tasks.whenAllComplete(tasks);
        fetching.continueWithTask(remoteConfig.c, new b.b.c.p.d_2(remoteConfig,_fetch, fetch));

        // Runs right after the continuation is scheduled, not after it completes, so it uses
        // whatever remoteConfig.a returns at this moment.
        predictor.applyBlacklists();
    }
}
