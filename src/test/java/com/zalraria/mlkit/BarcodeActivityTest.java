/*
 * Feeds BarcodeActivity generated pictures through the gallery path and checks the text it shows.
 * ZXing writers produce the QR and Code 128 matrices, which are painted pixel by pixel onto a
 * white 600x300 canvas. detect builds the activity, picks the picture and waits through Gallery
 * for the result text.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

  @Test
  public void pictureWithQrAndCode128ShowsBothValuesOnePerLine() throws Exception {
    BufferedImage image = blankPicture();
    // The 220x220 QR code at (20, 40) covers x 20 to 239 and y 40 to 259. The Code 128 at (280,
    // 100) covers x 280 to 579 and y 100 to 199. Both fit the canvas and do not overlap.
    draw(image, new QRCodeWriter()
        .encode("https://example.org/barcode", BarcodeFormat.QR_CODE, 220, 220), 20, 40);
    draw(image, new Code128Writer()
        .encode("ABC-12345", BarcodeFormat.CODE_128, 300, 100), 280, 100);

    String text = detect(image);

    // Exactly one value per line. The set comparison ignores order, so the detector may list the
    // two codes either way round.
    assertEquals(2, text.split("\n").length);
    assertEquals(new HashSet<>(Arrays.asList("https://example.org/barcode", "ABC-12345")),
        new HashSet<>(Arrays.asList(text.split("\n"))));
  }

  @Test
  public void pictureWithoutBarcodeShowsErrorDetect() throws Exception {
    String text = detect(blankPicture());

    // When nothing is found, the whole text is the error_detect string and nothing else.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_detect), text);
  }

  private static BufferedImage blankPicture() {
    BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 600, 300);
    g.dispose();
    return image;
  }

  /**
   * There is no bounds check, so callers must place the matrix inside the image or setRGB throws.
   */
  private static void draw(BufferedImage image, BitMatrix matrix, int left, int top) {
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        // Every cell is painted, the white ones too, so the quiet margins the writers include are
        // kept around each code.
        image.setRGB(left + x, top + y, (matrix.get(x, y) ? Color.BLACK : Color.WHITE).getRGB());
      }
    }
  }

  /** Picks the picture from the gallery as the app does and waits for the result text. */
  private static String detect(BufferedImage image) throws Exception {
    BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
    Gallery.pick(activity, image);
    return Gallery.awaitText(activity.findViewById(R.id.text_view));
  }
}
