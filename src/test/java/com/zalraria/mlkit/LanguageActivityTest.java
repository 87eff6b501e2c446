/*
 * Drives LanguageActivity through its two buttons. click types into editText, presses a button and
 * idles the main looper until resultView is non-empty. btn1 must show one language code through
 * language_identification_result, and btn2 a list whose first line adds the confidence in
 * parentheses. Digits alone must give the error string. The last test reads the resource map of
 * the shared ModelResourceManager to count the identifiers registered.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import mlkit.MlKitContext;
import services.ml.internal.ModelResourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

  private static final String SPANISH = "Hola, ¿cómo estás? Me gustaría ir a la playa mañana con mis amigos.";
  private static final String ENGLISH = "Hello, how are you? I would like to go to the beach tomorrow with my friends.";

  private LanguageActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
  }

  /** Types the text, clicks the button and waits for the result view to fill. */
  private String click(int button, String text) throws InterruptedException {
    // The text is set before the click so the button works on it.
    activity.editText.setText(text);
    activity.findViewById(button).performClick();
    // 600 rounds of 50 ms, about 30 s. Waiting stops as soon as resultView holds any text, so a
    // second call in the same test sees the new result only if the click empties the view first.
    for (int i = 0; i < 600 && activity.resultView.getText().length() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return activity.resultView.getText().toString();
  }

  @Test
  public void identifiesSpanishAndEnglish() throws Exception {
    assertEquals(activity.getString(R.string.language_identification_result, "es"), click(R.id.btn1, SPANISH));
    assertEquals(activity.getString(R.string.language_identification_result, "en"), click(R.id.btn1, ENGLISH));
  }

  @Test
  public void listsPossibleLanguagesWithConfidence() throws Exception {
    String shown = click(R.id.btn2, ENGLISH);
    // Pattern.quote makes the localized result text literal; the number in parentheses and a
    // newline must follow it, for example "…en(0.99)\n". lookingAt anchors only at the start, so
    // further lines for other languages are allowed.
    Matcher line = Pattern.compile(Pattern.quote(activity.getString(R.string.language_identification_result, "en"))
        + "\\(([0-9.]+)\\)\n").matcher(shown);
    assertTrue(shown, line.lookingAt());
    // The top language must be reported with a confidence above 0.9.
    assertTrue(Float.parseFloat(line.group(1)) > 0.9f);
  }

  @Test
  public void digitsOnlyShowTheError() throws Exception {
    assertEquals(activity.getString(R.string.language_identification_error), click(R.id.btn1, "12345 67890"));
  }

  @Test
  public void sameOptionsReuseOneIdentifier() throws Exception {
    // The manager comes from the component runtime of the MlKitContext singleton, so it sees
    // whatever the activity registers.
    ModelResourceManager manager = MlKitContext.getInstance().componentRuntime.get(ModelResourceManager.class);
    click(R.id.btn1, SPANISH);
    click(R.id.btn1, ENGLISH);
    // Two btn1 clicks with different texts still leave one resource: the identifier is reused.
    assertEquals(1, manager.resources.size());
    click(R.id.btn2, ENGLISH);
    // btn2 adds a second resource, so it registers an identifier of its own next to btn1's.
    assertEquals(2, manager.resources.size());
  }
}
