/*
 * Holds static helpers that the activities share. A single blocking progress dialog is kept in a
 * static field between showProgress and dismissProgress. A dialog sends the user to the app's
 * settings page after a permission is denied. A helper chooses the file where a picked or captured
 * picture is stored. Calls to showProgress and dismissProgress must come in pairs, since only one
 * dialog is tracked at a time.
 */
package app.util;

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
 * when a permission is denied and the picture file for gallery and camera.
 */
public class AppUtils {

  /**
   * Only one dialog is tracked at a time. It holds the context it was built with until
   * dismissProgress clears it.
   */
  private static ProgressDialog progressDialog;

  /** Shows the progress dialog; does nothing while it is already showing. */
  public static void showProgress(Context context) {
    // The isShowing check stops a second call from stacking a new dialog over the first. A tracked
    // dialog that was closed some other way is simply replaced.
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
  public static void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    // Cleared even when the dialog was not showing, so the next showProgress always builds a fresh
    // dialog on its own context.
    progressDialog = null;
  }

  /**
   * Tells why the permission is needed; the positive button opens this app's settings page, whose
   * result comes back to the activity under requestCode.
   */
  public static void showPermissionDialog(final Activity activity, final int requestCode,
      int messageId) {
    new AlertDialog.Builder(activity)
        .setMessage(activity.getString(messageId))
        .setPositiveButton(R.string.permission_settings, (dialog, which) -> {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", activity.getPackageName(), null));
          // The settings screen is opened for a result, so the activity's onActivityResult sees
          // requestCode when the user comes back and can check the permission again.
          activity.startActivityForResult(intent, requestCode);
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  /** The picture file for gallery and camera: the previous one when there is one, else a new jpg. */
  public static File pictureFile(File previous) {
    // Reusing the earlier file makes repeated picks overwrite one picture instead of adding a new
    // file each time.
    if (previous != null) {
      return previous;
    }
    File dir = Environment.getExternalStorageDirectory();
    dir.mkdirs();
    // Only a File object is made here; nothing exists on disk until a caller writes to it. The
    // name comes from the clock, for example photo_123.jpg when currentTimeMillis returns 123.
    return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
  }
}
