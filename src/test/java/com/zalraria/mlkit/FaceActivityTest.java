/*
 * Runs FaceActivity under Robolectric on pictures drawn with java.awt and checks the text it shows
 * once face detection ends. detect builds the activity and counts text changes with a TextWatcher.
 * It then picks the picture through Gallery.pick and idles the main looper until the two expected
 * changes have happened. The three tests differ only in the picture: the face crop on a white
 * canvas of its own size, a blank canvas, or the same crop in the corner of a much larger canvas.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

  /** opencv-doc's photo of a footballer; his face is about 41 pixels wide. */
  private static final String PHOTO = "/usr/share/doc/opencv-doc/examples/data/messi5.jpg";

  /** The part of the photo around the face, 250 pixels wide: the face is over a tenth of it. */
  private static BufferedImage faceCrop() throws Exception {
    // The region starts at x=150, y=20 of the photo. The face, about 41 pixels wide, then takes
    // 41/250 ≈ 0.16 of the width, which is above a tenth.
    return ImageIO.read(new File(PHOTO)).getSubimage(150, 20, 250, 200);
  }

  /** A white picture of the given size with the image drawn in its top left corner. */
  private static BufferedImage onWhite(int width, int height, BufferedImage image) {
    BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = picture.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, width, height);
    // For a null image nothing is drawn, which leaves the all-white picture that the no-face test
    // relies on.
    g.drawImage(image, 0, 0, null);
    g.dispose();
    return picture;
  }

  /** Picks the picture from the gallery in FaceActivity and returns the text once detection ends. */
  private static String detect(BufferedImage picture) throws Exception {
    FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).setup().get();
    TextView text = activity.findViewById(R.id.text_view);
    // The pick clears the text, the detection result sets it: two changes.
    AtomicInteger changes = new AtomicInteger();
    text.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        changes.incrementAndGet();
      }
    });

    Gallery.pick(activity, picture);
    // 400 rounds of 50 ms cap the wait near 20 s. The loop stops as soon as the second change
    // arrives; if it never does, the assert below fails.
    for (int i = 0; i < 400 && changes.get() < 2; i++) {
      // Idling runs the callbacks posted to the main thread, such as the detection result, while
      // the sleep gives background work time to finish.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // Requires exactly two changes, so a third change that lands in the same idle round also fails
    // the test.
    assertEquals(2, changes.get());
    return text.getText().toString();
  }

  @Test
  public void photoWithAFaceShowsOneFaceBlock() throws Exception {
    String result = detect(onWhite(250, 200, faceCrop()));

    // String.matches must match the whole text, so a second face block would fail. The
    // alternations accept either value for smile and eyes, because only the count of faces is
    // checked here.
    assertTrue(result, result.matches("Sonrisa: (Si|No)\nOjo izquierdo: (Abierto|Cerrado)\n"
        + "Derecho Ojo: (Abierto|Cerrado)\n\n"));
  }

  @Test
  public void pictureWithoutAFaceShowsEmptyText() throws Exception {
    // The wait in detect still needs two changes, so the result must set the text even when it is
    // empty.
    assertEquals("", detect(onWhite(300, 200, null)));
  }

  /**
   * 41/1200 ≈ 0.034 of the width, under a tenth, so the face is left out even though the crop is
   * drawn unchanged at the top left.
   */
  @Test
  public void faceNarrowerThanATenthOfThePictureIsNotReported() throws Exception {
    // The same face, 41 pixels wide, in a corner of a picture 1200 pixels wide.
    assertEquals("", detect(onWhite(1200, 900, faceCrop())));
  }
}
