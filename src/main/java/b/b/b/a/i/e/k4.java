package b.b.b.a.i.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.zalraria.mlkit.R;

import java.io.File;

/**
 * The app's static helpers: the one progress dialog of the recognition jobs, the message shown
 * when a permission is denied, the picture file for gallery and camera, and the shaded Guava
 * checks the immutable map builds use.
 */
public class k4 {

  private static ProgressDialog progressDialog;

  /** Shows the progress dialog; does nothing while it is already showing. */
  public static void B(Context context) {
    if (progressDialog != null && progressDialog.isShowing()) {
      return;
    }
    progressDialog = new ProgressDialog(context);
    progressDialog.setMessage("Por favor espere");
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  /** Dismisses the progress dialog, if one is showing. */
  public static void m() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    progressDialog = null;
  }

  /**
   * Tells why the permission is needed; the positive button opens this app's settings page, whose
   * result comes back to the activity under requestCode.
   */
  public static void w(final Activity activity, final int requestCode, int messageId) {
    new AlertDialog.Builder(activity)
        .setMessage(activity.getString(messageId))
        .setPositiveButton(R.string.permission_settings, (dialog, which) -> {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", activity.getPackageName(), null));
          activity.startActivityForResult(intent, requestCode);
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  /** The picture file for gallery and camera: the previous one when there is one, else a new jpg. */
  public static File l(File previous) {
    if (previous != null) {
      return previous;
    }
    File dir = Environment.getExternalStorageDirectory();
    dir.mkdirs();
    return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
  }

  /** checkEntryNotNull for a String key. */
  public static void a1(String key, Object value) {
    L0(key, value);
  }

  /** checkEntryNotNull: a map entry may hold neither a null key nor a null value. */
  public static void L0(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  /** checkPositionIndex, as the immutable map build calls it. */
  public static int y1(int index, int size) {
    return D1(index, size);
  }

  /** checkPositionIndex: 0 <= index <= size. */
  public static int D1(int index, int size) {
    if (index < 0) {
      throw new IndexOutOfBoundsException("index (" + index + ") must not be negative");
    }
    if (index > size) {
      throw new IndexOutOfBoundsException(
          "index (" + index + ") must not be greater than size (" + size + ")");
    }
    return index;
  }

  /** Spreads the bits of a hash code, as Guava's Hashing.smear. */
  public static int J1(int hashCode) {
    return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
  }
}
