/*
 * Runs LandmarkActivity on pictures picked through Gallery. A bundled Eiffel Tower reference with
 * a small dark square painted on it must still give name, confidence and coordinates. A red and
 * blue checkerboard must give the error_detect string. A fresh activity is built before each test,
 * and pickAndAwait pairs the pick with the wait for the text view.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandmarkActivityTest {

  private LandmarkActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(LandmarkActivity.class).setup().get();
  }

  @Test
  public void changedReferencePictureGetsNameConfidenceAndLocation() throws Exception {
    // Loaded from the test resources on the classpath; drawing through this image's Graphics2D
    // changes the very pixels that are then picked.
    BufferedImage picture = ImageIO.read(getClass().getClassLoader().getResource("landmarks/eiffel.png"));
    // A dark bird in the sky of the top-left corner.
    Graphics2D g = picture.createGraphics();
    g.setColor(Color.DARK_GRAY);
    // The square covers pixels 4 to 13 on both axes, 10 by 10.
    g.fillRect(4, 4, 10, 10);

    assertEquals("Landmark: Eiffel Tower\nConfidence: 0.984375\nLocation: 48.8584,2.2945\n\n",
        pickAndAwait(picture));
  }

  @Test
  public void pictureLikeNoReferenceShowsErrorDetect() throws Exception {
    BufferedImage picture = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 128; y++) {
      for (int x = 0; x < 128; x++) {
        // x/16 + y/16 counts 16-pixel cells, so colours alternate per cell. For example, (20,3) is
        // cell (1,0), with a sum of 1, so it is blue; (40,40) is cell (2,2), with a sum of 4, so
        // it is red. The result is an 8 by 8 board.
        picture.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? 0xFF0000 : 0x0000FF);
      }
    }
    // The expected text is the resource string alone, with no label lines around it.
    assertEquals(activity.getString(R.string.error_detect), pickAndAwait(picture));
  }

  /** Saves the picture, answers the gallery pick with it and waits (at most 10 s) for the text. */
  private String pickAndAwait(BufferedImage picture) throws Exception {
    Gallery.pick(activity, picture);
    return Gallery.awaitText(activity.findViewById(R.id.text_view));
  }
}
