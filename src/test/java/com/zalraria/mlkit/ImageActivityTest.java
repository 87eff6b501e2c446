/*
 * Checks ImageActivity's labelling of a picture that is 80% red and 20% blue. The picture is
 * picked through Gallery, then the cloud button is clicked. The text must hold only the red label
 * with its 0.8 confidence.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

  @Test
  public void mostlyRedPictureGetsOnlyTheRedLabel() throws Exception {
    ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
    // 80 of 100 columns red, the rest blue: blue's 0.2 is under the 0.7 threshold.
    BufferedImage picture = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = picture.createGraphics();
    g.setColor(Color.BLUE);
    g.fillRect(0, 0, 100, 100);
    g.setColor(Color.RED);
    g.fillRect(0, 0, 80, 100);

    Gallery.pick(activity, picture);
    // The labelling is started by this click, after the picked picture is in place.
    activity.findViewById(R.id.btn_cloud).performClick();

    // Each label shows as name, confidence and a blank line, so a single block means blue was left
    // out.
    assertEquals("Red\n0.8\n\n", Gallery.awaitText(activity.findViewById(R.id.text_view)));
  }
}
