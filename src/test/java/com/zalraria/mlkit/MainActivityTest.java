/*
 * Tests MainActivity, the OCR screen that compares a CV with a job ad. launch builds whatever
 * activity the manifest's launcher intent names, so every test also checks the entry point.
 * Pictures are drawn in memory, picked through Gallery and read by btn_cloud2 (CV into text_view2)
 * or btn_cloud (ad into text_view). Comparar then starts ResultadoOCR with both texts. Other tests
 * cover the toast shown when no picture is loaded and the dialogs shown when camera or storage
 * permission is denied.
 */
package com.zalraria.mlkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private MainActivity activity;

  /** Starts the app as a launcher does: the MAIN/LAUNCHER intent resolved from the manifest. */
  @Before
  public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // Checked before Class.forName, so a manifest naming another activity fails here with a clear
    // message rather than at the cast below.
    assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    // Passing the launcher intent makes it the intent the activity sees as its own.
    activity = (MainActivity) Robolectric.buildActivity(
        Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
        .setup().get();
    // Runs tasks posted to the main looper while the activity started, so each test begins from a
    // settled state.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startsWithScreenAndMenu() {
    assertTrue(activity.findViewById(R.id.btn_cloud2).getGlobalVisibleRect(new Rect()));
    assertTrue(activity.findViewById(R.id.btn_cloud).getGlobalVisibleRect(new Rect()));
    // Comparar is below the fold of the default 320x470 screen: the scroll view reaches it
    View comparar = activity.findViewById(R.id.Comparar);
    ((ScrollView) activity.findViewById(R.id.scrollView)).scrollTo(0, comparar.getBottom());
    assertTrue(comparar.getGlobalVisibleRect(new Rect()));
    RoboMenu menu = new RoboMenu(activity);
    // The menu is inflated into a RoboMenu; true means the activity asks for it to be shown.
    assertTrue(activity.onCreateOptionsMenu(menu));
    assertNotNull(menu.findItem(R.id.action_gallery));
    assertNotNull(menu.findItem(R.id.action_camera));
  }

  @Test
  public void readsCvAndAdThenCompares() throws Exception {
    pick(picture("CURRICULUM VITAE JAVA"));
    Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_view))
        .getDrawable()).getBitmap();
    // assertSame proves the view shows the very bitmap object held in activity.bitmap.
    assertSame(activity.bitmap, shown);
    activity.findViewById(R.id.btn_cloud2).performClick();
    String cv = await(R.id.text_view2);
    assertTrue(cv, cv.contains("CURRICULUM VITAE JAVA"));
    // After the CV is read, a toast asks for the ad photo; only the latest toast is checked.
    assertEquals("AHORA CARGUE LA FOTO DEL ANUNCIO", ShadowToast.getTextOfLatestToast());

    pick(picture("SE BUSCA JAVA"));
    activity.findViewById(R.id.btn_cloud).performClick();
    String ad = await(R.id.text_view);
    assertTrue(ad, ad.contains("SE BUSCA JAVA"));

    activity.findViewById(R.id.Comparar).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ResultadoOCR.class.getName(), started.getComponent().getClassName());
    // "dato" carries the ad text and "dato2" the CV text; ResultadoOCRTest opens the screen with
    // the same keys.
    assertEquals(ad, started.getStringExtra("dato"));
    assertEquals(cv, started.getStringExtra("dato2"));
  }

  @Test
  public void blankPictureShowsNotFound() throws Exception {
    pick(picture(null));
    activity.findViewById(R.id.btn_cloud).performClick();
    assertEquals(activity.getString(R.string.error_not_found), await(R.id.text_view));
  }

  @Test
  public void clickWithoutPictureOnlyToasts() {
    // With no picture loaded the click only toasts: the asserts below show no dialog is shown and
    // no activity is started.
    activity.findViewById(R.id.btn_cloud).performClick();
    assertEquals("Debe cargar la imagen del aviso antes de continuar",
        ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestDialog());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void deniedPermissionShowsConfirmMessage() {
    // camera denied with storage granted: no capture
    activity.onRequestPermissionsResult(102,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
    // The result is fed straight to onRequestPermissionsResult with code 102, with no request made
    // first, and the latest dialog must then carry confirm_camera.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(activity.getString(R.string.confirm_camera),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    // Storage has not been granted in this test, so the gallery item starts the system permission
    // request instead of the picker, recorded as a started-for-result intent.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_gallery));
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
        shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    // Denying storage under code 101 must show the confirm_storage dialog.
    activity.onRequestPermissionsResult(101,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new int[] {PackageManager.PERMISSION_DENIED});
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.confirm_storage),
        shadowOf(dialog).getMessage().toString());
    // The click's work runs when the looper is idled. It must open the app details settings for a
    // result under the same code 101.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
    assertEquals(101, settings.requestCode);
  }

  /** Big black words on white, or a blank picture for null, drawn with java.awt. */
  private static BufferedImage picture(String words) {
    // 1000 by 300 white canvas; 60-point bold text with its baseline at y=170 fits the short
    // strings the tests draw.
    BufferedImage image = new BufferedImage(1000, 300, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 1000, 300);
    if (words != null) {
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
          RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g.setColor(Color.BLACK);
      g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 60));
      g.drawString(words, 20, 170);
    }
    g.dispose();
    return image;
  }

  /** The gallery flow, checking that the picker was asked with ACTION_PICK. */
  private void pick(BufferedImage picture) throws Exception {
    // Gallery.pick returns the intent the menu item started, so this checks that the picker was
    // opened with ACTION_PICK.
    assertEquals(Intent.ACTION_PICK, Gallery.pick(activity, picture).getAction());
  }

  /** Waits (at most 20 s) for the recogniser to fill the text view. */
  private String await(int viewId) throws InterruptedException {
    return Gallery.awaitText(activity.findViewById(viewId));
  }
}
