/*
 * Runs AutoMLActivity under Robolectric on generated pictures and checks which labels it shows and
 * when a remote model replaces the bundled one. Helpers build an 80x80 picture, set the active
 * network to Wi-Fi or cellular through the shadow ConnectivityManager, run the main looper while
 * background work finishes, and pick a picture through Gallery. The network state decides the
 * path. Without Wi-Fi only the bundled model answers; with Wi-Fi the test waits for the "Remote
 * model is ready" toast.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AutoMLActivityTest {

  private static final int RED = Color.rgb(205, 20, 30);
  private static final int YELLOW = Color.rgb(255, 212, 10);

  /** A picture of colour main with its bottom quarter white. */
  private static BufferedImage picture(int main) {
    // Rows 0 to 59 get the main colour and rows 60 to 79 are white. So 60 of the 80 rows, three
    // quarters, carry the colour.
    BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 80; y++) {
      for (int x = 0; x < 80; x++) {
        image.setRGB(x, y, y < 60 ? main : Color.WHITE);
      }
    }
    return image;
  }

  private static ConnectivityManager setWifi(boolean wifi) {
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
    // Replaces the capabilities of the current active network only. The returned manager lets a
    // test fire the registered callbacks itself later.
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    return cm;
  }

  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 seconds in all, give
    // background threads time to post back. The final assert fails the test on timeout.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  /** Opens a new AutoMLActivity, picks the picture from the gallery and returns the labels shown. */
  private static String label(BufferedImage picture) throws Exception {
    AutoMLActivity activity = Robolectric.buildActivity(AutoMLActivity.class).setup().get();
    // Idling after setup runs the work posted during creation before the picture is picked.
    shadowOf(Looper.getMainLooper()).idle();
    Gallery.pick(activity, picture);
    TextView text = activity.findViewById(R.id.text_view);
    waitFor(() -> text.getText().length() > 0);
    return text.getText().toString();
  }

  @Test
  public void labelsPictureWithBundledModel() throws Exception {
    setWifi(false);
    // Splitting on one or more newlines drops blank lines. The length check then requires exactly
    // a label line and a confidence line.
    String[] shown = label(picture(RED)).trim().split("\n+");
    assertEquals("roses", shown[0]);
    assertTrue(Float.parseFloat(shown[1]) > 0.5f);
    assertEquals(2, shown.length);
  }

  @Test
  public void pictureBeforeLabelerIsReadyIsOnlyShown() throws Exception {
    setWifi(false);
    // Only create runs, so the activity skips the rest of setup's lifecycle and has no labeler
    // yet. The pick must show the picture but leave the text empty.
    AutoMLActivity activity = Robolectric.buildActivity(AutoMLActivity.class).create().get();
    assertNull(activity.labeler);
    Gallery.pick(activity, picture(RED));
    assertNotNull(((ImageView) activity.findViewById(R.id.image_view)).getDrawable());
    assertEquals("", ((TextView) activity.findViewById(R.id.text_view)).getText().toString());
  }

  @Test
  public void downloadedRemoteModelIsUsedByNextActivity() throws Exception {
    setWifi(true);
    // This first activity only triggers the download. The labels are read from a second activity
    // made by label(), which shows the downloaded model is used after it finishes.
    Robolectric.buildActivity(AutoMLActivity.class).setup();
    waitFor(() -> "Remote model is ready".equals(ShadowToast.getTextOfLatestToast()));
    String shown = label(picture(YELLOW));
    assertTrue(shown, shown.startsWith("sally\n"));
    // The next test shows that dandelion is the bundled model's label for the yellow picture, so
    // its absence shows the remote model answered.
    assertFalse(shown.contains("dandelion"));
  }

  @Test
  public void withoutWifiDownloadWaitsAndBundledModelIsUsed() throws Exception {
    ConnectivityManager cm = setWifi(false);
    String shown = label(picture(YELLOW));
    assertTrue(shown, shown.startsWith("dandelion\n"));
    // No toast yet shows that on cellular the download has not finished.
    assertNull(ShadowToast.getTextOfLatestToast());

    setWifi(true);
    // The test calls every registered callback by hand with the Wi-Fi capabilities, which is what
    // lets the waiting download go ahead. The list is copied first, so a callback that changes the
    // registrations cannot disturb the loop.
    for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
      callback.onCapabilitiesChanged(cm.getActiveNetwork(), cm.getNetworkCapabilities(cm.getActiveNetwork()));
    }
    waitFor(() -> "Remote model is ready".equals(ShadowToast.getTextOfLatestToast()));
  }
}
