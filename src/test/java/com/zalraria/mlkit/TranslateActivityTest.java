/*
 * Tests TranslateActivity's Spanish-to-English flow and the model download behind it. await
 * advances Robolectric's main-looper clock 100 ms at a time, with short real sleeps, so that
 * delayed retries can fire. start opens the activity and waits until the button is enabled or an
 * error text appears. The second test replaces the Spanish loader in the shared
 * ModelDownloadController cache with one whose model listing carries a wrong hash. It checks that
 * the download fails and leaves no file, that the shared back-off starts near one second and
 * doubles on retry, and that it returns to zero after a good download.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import b.b.b.a.i.j.n4;
import b.b.c.n.a.c.e_2;

import com.google.firebase.ml.naturallanguage.translate.internal.ModelInfoRetriever;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import mlkit.MlKitContext;
import mlkit.common.MlKitException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import translate.TranslateModelIdentity;
import translate.model.download.DownloadManager;
import translate.model.download.ModelDownloadController;
import translate.model.download.ModelLoader;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TranslateActivityTest {

  /** Runs the main looper and lets the clock move (the loader waits its back-off) until done. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // The bound is 30 s of real time. On timeout await returns quietly, and the caller's asserts
    // report the failure.
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      // idleFor moves the looper's clock forward, so back-off delays pass without waiting them out
      // in real time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
  }

  private static TranslateActivity start() throws InterruptedException {
    TranslateActivity activity = Robolectric.setupActivity(TranslateActivity.class);
    // An enabled button means the model is ready; non-empty output before any click means an error
    // was shown.
    await(() -> activity.findViewById(R.id.btn).isEnabled() || activity.outputView.length() > 0);
    return activity;
  }

  @Test
  public void downloadsTheSpanishModelThenTranslates() throws Exception {
    TranslateActivity activity = start();
    Button btn = activity.findViewById(R.id.btn);
    assertTrue(btn.isEnabled());
    activity.inputField.setText("hola amigo");
    btn.performClick();
    await(() -> activity.outputView.length() > 0);
    // The exact English text is produced by the downloaded model.
    assertEquals("hello friend", activity.outputView.getText().toString());
    // Opened again with the model in place and current, the screen is ready at once.
    assertTrue(start().findViewById(R.id.btn).isEnabled());
  }

  @Test
  public void modelFileOfAnotherHashFailsTheDownloadAndBacksOff() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    ModelDownloadController controller =
        MlKitContext.getInstance().componentRuntime.get(ModelDownloadController.class);
    ModelLoader.ModelLoaderCache cache = controller.loaderCache;
    // The real factory is kept so the tampered manager uses the same preferences, model files and
    // analytics, and the file check below looks where a real download would write.
    DownloadManager.Factory real = cache.managerFactory;
    // The server lists the Spanish file with a hash that is not the file's.
    ModelInfoRetriever tampered = new ModelInfoRetriever() {
      @Override
      public ArrayList<n4> a(Context context, e_2 model) throws MlKitException {
        ArrayList<n4> infos = super.a(context, model);
        // Keeps fields a and b and replaces the first two characters of c with "00", for example
        // "ab12…" becomes "0012…". This changes the value only when it did not already start with
        // "00".
        infos.set(0, new n4(infos.get(0).a, infos.get(0).b, "00" + infos.get(0).c.substring(2)));
        return infos;
      }
    };
    TranslateModelIdentity spanish = new TranslateModelIdentity(13, null);
    // The new loader shares cache.backoff, so its failures move the delay the test reads.
    cache.loaders.put(spanish.b(), new ModelLoader(new DownloadManager(context, spanish, tampered,
        real.sharedPrefs, real.modelFiles, real.analytics), cache.backoff, null));

    TranslateActivity activity = start();
    assertFalse(activity.findViewById(R.id.btn).isEnabled());
    assertTrue(activity.outputView.getText().toString(), activity.outputView.length() > 0);
    // No Spanish model file is left after the hash mismatch.
    assertFalse(real.modelFiles.a("es").exists());
    double firstDelay = cache.backoff.delaySeconds;
    // After the first failure the delay lies in [1, 2) seconds.
    assertTrue("" + firstDelay, firstDelay >= 1 && firstDelay < 2);

    // Opening the screen again retries after the back-off, fails again and doubles it.
    TranslateActivity again = start();
    assertFalse(again.findViewById(R.id.btn).isEnabled());
    // After the second failure the delay lies between 2 and 4 times the first.
    assertTrue(cache.backoff.delaySeconds >= 2 * firstDelay && cache.backoff.delaySeconds < 4 * firstDelay);

    // With the server's true listing the download succeeds and the back-off is reset.
    cache.loaders.remove(spanish.b());
    TranslateActivity fixed = start();
    assertTrue(fixed.findViewById(R.id.btn).isEnabled());
    // A delta of 0.0 demands exactly zero.
    assertEquals(0.0, cache.backoff.delaySeconds, 0.0);
  }
}
