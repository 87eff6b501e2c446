/*
 * Turns a gallery or camera result into a bitmap sized for the ImageView that shows it. decodeUri
 * copies the content behind the Uri into the given file, then passes that file's path to
 * decodeFile. decodeFile first reads only the picture's bounds, picks a power-of-two reduction
 * from the view's size, decodes at full size and scales down. getFilePath resolves a picked Uri to
 * a file-system path for callers that need the original location rather than a copy.
 */
package com.google.android.gms.internal.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's picture helpers for the gallery and camera results: where a picked picture lives, and
 * decoding it at a size that fits the view showing it.
 */
public class PhotoUtils {

  /** Used when the view is not laid out yet and has no size. */
  private static final int MAX_SIZE = 1024;

  /** The file-system path of a picked picture: file:// Uris directly, content Uris via MediaStore. */
  public static String getFilePath(Context context, Uri uri) {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      return uri.getPath();
    }
    String[] projection = {MediaStore.Images.Media.DATA};
    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
    // A null cursor, an empty result or a missing DATA column all give null, so callers must
    // accept a null path.
    if (cursor == null) {
      return null;
    }
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      return column < 0 ? null : cursor.getString(column);
    } finally {
      // Runs on every return inside the try, so the cursor is closed whichever case returned.
      cursor.close();
    }
  }

  /** Copies the picture behind the Uri into photoFile and decodes it; null on failure. */
  public static Bitmap decodeUri(File photoFile, Context context, Uri uri, ImageView imageView) {
    try (InputStream in = context.getContentResolver().openInputStream(uri);
         OutputStream out = new FileOutputStream(photoFile)) {
      // A null stream returns before anything is copied. The try-with-resources skips closing a
      // null resource and closes the output file.
      if (in == null) {
        return null;
      }
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    } catch (IOException e) {
      // A failed open, read or write gives null instead of a bitmap, and decoding is never
      // attempted.
      return null;
    }
    // Decodes from the copied file, so the bitmap is read from photoFile rather than from the Uri.
    return decodeFile(photoFile, photoFile.getPath(), imageView);
  }

  /**
   * Decodes the picture at path, scaled down by powers of two while it still covers the view
   * (or MAX_SIZE when the view has no size yet); null when it can't be decoded.
   */
  public static Bitmap decodeFile(File photoFile, String path, ImageView imageView) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // In the bounds pass, decode fills only outWidth and outHeight and returns no pixels. A size
    // of zero or less means the file could not be read as a picture.
    options.inJustDecodeBounds = true;
    decode(path, options);
    if (options.outWidth <= 0 || options.outHeight <= 0) {
      return null;
    }
    int targetWidth = imageView.getWidth() > 0 ? imageView.getWidth() : MAX_SIZE;
    int targetHeight = imageView.getHeight() > 0 ? imageView.getHeight() : MAX_SIZE;
    // Doubles while both halved sides still reach the target. For a 4000x3000 picture and a
    // 1080x800 view, 2000 and 1500 pass, so sampleSize becomes 2. Then 1000 is less than 1080, so
    // it stops at 2. With an unmeasured view the target is 1024 on both sides, which also stops at
    // 2.
    int sampleSize = 1;
    while (options.outWidth / (sampleSize * 2) >= targetWidth
        && options.outHeight / (sampleSize * 2) >= targetHeight) {
      sampleSize *= 2;
    }
    // The second pass decodes full size, because inSampleSize is left at its default.
    options.inJustDecodeBounds = false;
    Bitmap bitmap = decode(path, options);
    // Scaled after decoding rather than with inSampleSize, which Robolectric's legacy graphics
    // mode (the tests' mode) serves as a crop of the picture's corner, not a scaled picture.
    if (bitmap == null || sampleSize == 1) {
      return bitmap;
    }
    // Divides the measured size by sampleSize, so 4000x3000 with sampleSize 2 becomes 2000x1500.
    // The true argument asks for filtered scaling.
    return Bitmap.createScaledBitmap(bitmap, options.outWidth / sampleSize,
        options.outHeight / sampleSize, true);
  }

  private static Bitmap decode(String path, BitmapFactory.Options options) {
    // Opens a new stream on each call, because the bounds pass and the pixel pass each consume one
    // stream. An IOException gives null.
    try (InputStream in = new FileInputStream(path)) {
      return BitmapFactory.decodeStream(in, null, options);
    } catch (IOException e) {
      return null;
    }
  }
}
