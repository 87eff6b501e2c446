/*
 * Builds ResultadoOCR directly from "dato" and "dato2" extras and checks its text views. Each
 * input is shown with a "Scan del " prefix. text_view5 holds a percentage score with a band
 * message, and text_view6 holds the common elements. scoreBands builds one activity per table row.
 * Equal texts must give a message asking for the ad instead of a score, and listarPalabras must
 * fill text_view6 with common substrings.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultadoOCRTest {

  private static ResultadoOCR open(String dato, String dato2) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultadoOCR.class)
        .putExtra("dato", dato).putExtra("dato2", dato2);
    return Robolectric.buildActivity(ResultadoOCR.class, intent).setup().get();
  }

  private static String text(ResultadoOCR activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void scoreBands() {
    // Each row holds dato, dato2, the expected percent and a phrase of the band message. The rows
    // run from the longest dato to the shortest, and the score rises from 23 ("es bajo") through
    // 38 and 46 to 64 and 70.
    String[][] cases = {
        {"Programador Java con experiencia en Android y bases de datos SQL", "CV", "23", "es bajo"},
        {"Programador Java con experiencia", "CV", "38", "valor aceptable"},
        {"Programador Java senior", "CV", "46", "buenas probabilidades"},
        {"Programador", "CV", "64", "sin realizar modificaciones"},
        // the distance counts all nine leading characters "Scan del " inserted before the first
        {"CV", "Scan del CV", "70", "sin realizar modificaciones"},
    };
    for (String[] c : cases) {
      ResultadoOCR activity = open(c[0], c[1]);
      // Both texts are shown with the prefix, which is also part of what is compared.
      assertEquals("Scan del " + c[0], text(activity, R.id.text_view3));
      assertEquals("Scan del " + c[1], text(activity, R.id.text_view4));
      String score = text(activity, R.id.text_view5);
      // The exact whole percent must be followed by "%".
      assertTrue(score, score.startsWith("Su puntaje es de " + c[2] + "%"));
      assertTrue(score, score.contains(c[3]));
      assertTrue(text(activity, R.id.text_view6).startsWith("Common element : ["));
    }
  }

  @Test
  public void sameTextTwiceAsksForTheAd() {
    ResultadoOCR activity = open("Programador Java", "Programador Java");
    // Equal texts give this message in place of a score, and text_view6 stays empty.
    assertTrue(text(activity, R.id.text_view5).startsWith("Ud Cargo la foto de su CV 2 veces"));
    assertEquals("", text(activity, R.id.text_view6));
  }

  @Test
  public void listarPalabrasListsCommonSubstrings() {
    ResultadoOCR activity = open("Programador Java senior", "Buscamos programador Java");
    // Both buttons must be on screen at the default size before the click.
    assertTrue(activity.findViewById(R.id.Regresar).getGlobalVisibleRect(new Rect()));
    assertTrue(activity.findViewById(R.id.listarPalabras).getGlobalVisibleRect(new Rect()));
    activity.findViewById(R.id.listarPalabras).performClick();
    // "Scan del " is shared through the prefix. "rogramador Java" is shared because the comparison
    // is case-sensitive: "Programador" and "programador" differ only in their first letter.
    assertEquals("[Scan del , rogramador Java]", text(activity, R.id.text_view6));
  }
}
