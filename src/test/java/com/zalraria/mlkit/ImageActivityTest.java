package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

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
    File file = File.createTempFile("picture", ".png", activity.getCacheDir());
    ImageIO.write(picture, "png", file);

    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_gallery));
    ShadowActivity shadow = shadowOf(activity);
    shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(file)));
    activity.findViewById(R.id.btn_cloud).performClick();

    TextView text = activity.findViewById(R.id.text_view);
    for (int i = 0; i < 200 && text.getText().length() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals("Red\n0.8\n\n", text.getText().toString());
  }
}
