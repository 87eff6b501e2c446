/*
 * Exercises SmartReplyActivity end to end with the bundled model, and the converter that turns
 * engine status codes into SuggestionList statuses. send builds the activity, types a message and
 * clicks the button. It then runs eight rounds of draining the ML TaskQueue handler and idling the
 * main looper, so work passed back and forth between the two finishes. The activity tests cover an
 * English question, a Spanish message that must give the error string, and input holding a web
 * address that must give no suggestions. The last test drives the converter alone.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import b.b.b.a.i.i.a3;

import com.google.android.gms.predictondevice.SmartReply;
import com.google.android.gms.predictondevice.SmartReplyResult;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mlkit.common.MlKitException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import services.ml.internal.EventLogger;
import services.ml.internal.TaskQueue;
import smartreply.SmartReplyClient;
import smartreply.SuggestionList;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SmartReplyActivityTest {

  /** Sends the message; every step runs on the ML task queue or the main thread, so drain both. */
  private static String send(String message) throws Exception {
    SmartReplyActivity activity = Robolectric.buildActivity(SmartReplyActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.edt)).setText(message);
    activity.findViewById(R.id.btn).performClick();
    // The number of rounds is fixed: a flow needing more hand-offs than eight would have its text
    // read before the result arrives.
    for (int round = 0; round < 8; round++) {
      CountDownLatch drained = new CountDownLatch(1);
      // The handler runs tasks in order, so once this posted countDown runs, every task queued
      // before it has run too.
      TaskQueue.getInstance().handler.post(drained::countDown);
      // Each round waits at most 30 s, and a timeout fails the test instead of hanging it.
      assertTrue(drained.await(30, TimeUnit.SECONDS));
      shadowOf(Looper.getMainLooper()).idle();
    }
    return ((TextView) activity.findViewById(R.id.txt)).getText().toString();
  }

  @Test
  public void englishQuestionGetsUpToThreeSuggestions() throws Exception {
    // One reply per line, best first, from the lunch rule of the bundled model.
    assertEquals("Sure, what time?\nSounds good!\nSorry, I can't.\n", send("Do you want to have lunch tomorrow?"));
  }

  @Test
  public void spanishMessageShowsTheEnglishOnlyError() throws Exception {
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.smart_reply_error),
        send("¿Quieres almorzar conmigo mañana en el restaurante de la esquina?"));
  }

  @Test
  public void inputOnTheInputBlacklistGetsNoSuggestions() throws Exception {
    // Empty text means no suggestions are shown and the error message is not shown either.
    assertEquals("", send("Do you want to have lunch tomorrow? See www.example.com for the menu"));
  }

  @Test
  public void engineCodesGiveSuggestionListStatuses() throws Exception {
    // The converter is built directly, outside the activity, so each engine result is fed to it by
    // hand.
    SmartReplyClient.ResultConverter converter = new SmartReplyClient.ResultConverter(a3.a(new EventLogger()), 0L);
    // Engine status 0 with a list gives SuggestionList status 0 and keeps the reply text.
    SuggestionList ok = (SuggestionList) converter.then(new SmartReplyResult(0, Arrays.asList(new SmartReply("Sure!", 0.9f)))).getResult();
    assertEquals(0, ok.status);
    assertEquals("Sure!", ok.suggestions.get(0).text);
    // Codes 1, 2 and 3, with no reply list, all give status 200 and an empty suggestion list.
    for (int code : new int[] {1, 2, 3}) {
      SuggestionList none = (SuggestionList) converter.then(new SmartReplyResult(code, null)).getResult();
      assertEquals(200, none.status);
      assertTrue(none.suggestions.isEmpty());
    }
    // A null result gives a failed task whose exception is an MlKitException with code 13.
    Task<?> failed = converter.then(null);
    assertEquals(13, ((MlKitException) failed.getException()).getCode());
  }
}
