/*
 * Shared gallery flow for the activity tests. pick writes a drawn picture to a temporary PNG,
 * grants storage, selects the gallery menu item and answers the started pick intent with the
 * file's URI. awaitText then idles the main looper until the result text appears, so pick comes
 * first.
 */
package com.zalraria.mlkit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The gallery flow the activity tests share: pick a drawn picture, then wait for the result text. */
final class Gallery {

  private Gallery() {}

  /** Saves the picture as PNG, picks it with the menu item (storage granted); returns the pick intent. */
  static Intent pick(PhotoPickerActivity activity, BufferedImage picture) throws Exception {
    File file = File.createTempFile("picture", ".png", activity.getCacheDir());
    ImageIO.write(picture, "png", file);
    // Granting storage before the menu click keeps the activity from taking the permission-request
    // path, which MainActivityTest shows starts a request-permissions intent instead of the
    // picker.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_gallery));
    ShadowActivity shadow = shadowOf(activity);
    // Takes the intent the menu item started; receiveResult then delivers RESULT_OK with the file
    // URI as data to the activity's result handling for that intent.
    Intent pickIntent = shadow.getNextStartedActivity();
    shadow.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    return pickIntent;
  }

  /** Idles the main looper until the view shows text (at most 20 s) and returns that text. */
  static String awaitText(TextView text) throws InterruptedException {
    // The loop ends at the first non-empty text, so a view that already holds text returns at
    // once.
    for (int i = 0; i < 400 && text.getText().length() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return text.getText().toString();
  }
}
