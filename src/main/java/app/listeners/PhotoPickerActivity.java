/*
 * Base activity that lets the user get an image from the gallery or the camera through the options
 * menu. A menu item is turned into request code 101 (gallery) or 102 (camera). The permissions for
 * that code are checked, and the action runs at once if they are already held; otherwise the
 * system is asked for them, and the action continues from onRequestPermissionsResult. Before each
 * launch, photoFile is refreshed through AppUtils.pictureFile. The picker result comes back under
 * code 103 (gallery) or 104 (camera).
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.zalraria.mlkit.R;

import java.io.File;

public class PhotoPickerActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // The title comes from the launching intent's "action_bar_title" extra.
      actionBar.setTitle(getIntent().getStringExtra("action_bar_title"));
    }
  }

  //region **** option menu ****

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_new, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int itemId = item.getItemId();
    // 0 means the item is neither picker action, such as the home arrow, so no permission flow
    // starts.
    int requestCode = 0;

    // 101: gallery request, 102: camera request
    if (itemId == R.id.action_gallery) {
      requestCode = 101;
    } else if (itemId == R.id.action_camera) {
      requestCode = 102;
    }

    if (requestCode != 0) {
      requestPermissionsAndRun(requestCode);
    }

    return super.onOptionsItemSelected(item);
  }

  //endregion

  //region **** permissions ****

  public void requestPermissionsAndRun(int requestCode) {

    // The same code is passed to requestPermissions, so the answer returns to
    // onRequestPermissionsResult under that code and picks the same action.
    switch (requestCode) {
      case 102:

        String[] permsCamera = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        };

        // Camera needs both storage and camera permission. If either is missing, both are
        // requested together.
        if (checkStoragePermissions(permsCamera)) {
          launchCamera();
        } else {
          ActivityCompat.requestPermissions(PhotoPickerActivity.this, permsCamera, requestCode);
        }
        break;

      case 101:

        String[] permsExternal = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (checkStoragePermissions(permsExternal)) {
          pickGalleryImage();
        } else {
          ActivityCompat.requestPermissions(PhotoPickerActivity.this, permsExternal, requestCode);
        }
        break;

    }
  }

  /**
   * Returns false at the first permission that is not granted. An empty array returns true.
   */
  private boolean checkStoragePermissions(String[] perms) {
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(PhotoPickerActivity.this, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    int messageId;

    switch (requestCode) {
      case 102:
        // Both storage and camera must be granted. An empty array, as from an interrupted request,
        // counts as denied.
        if (grantResults.length > 1
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          launchCamera();
          return;
        } else {
          messageId = R.string.confirm_camera;
        }
        break;
      case 101:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          pickGalleryImage();
          return;
        } else {
          messageId = R.string.confirm_storage;
        }
        break;

      // Codes this class did not issue are ignored and get no dialog.
      default:
        return;
    }

    // Reached only when a request was denied. The code and the matching message go to the dialog.
    AppUtils.showPermissionDialog(this, requestCode, messageId);
  }

  //endregion

  //region **** handle back button ****

  @Override
  public boolean onSupportNavigateUp() {
    PhotoPickerActivity.this.finish();
    return super.onSupportNavigateUp();
  }

  //endregion

  //region **** camera ****

  public final void launchCamera() {

    // photoFile is set from pictureFile before every launch, so it holds the value for the latest
    // request.
    photoFile = AppUtils.pictureFile(photoFile);

    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The authority is the package name plus ".provider". It must match a FileProvider declared
    // for the app, or getUriForFile throws.
    Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider",
        photoFile);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

    // 104 differs from the permission codes 101 and 102, so the camera result cannot be confused
    // with a permission answer.
    startActivityForResult(intent, 104);
  }

  //endregion

  //region **** gallery ****

  public final void pickGalleryImage() {

    // photoFile is refreshed here as well, although the ACTION_PICK intent below does not receive
    // it.
    photoFile = AppUtils.pictureFile(photoFile);

    Intent intent = new Intent(
        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, 103);
  }

  //endregion

  public File photoFile;
}
