package cloudvision;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cloud Vision server's text detection: Debian's tesseract (tesseract-ocr with
 * the eng and spa traineddata) reads a PNG of the picture; the hinted languages choose the
 * traineddata ("en" eng, "es" spa) and each paragraph of its output is one block.
 */
public class TextDetectionServer {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "text-detection-server");
    thread.setDaemon(true);
    return thread;
  });

  /** Sends the picture; the task completes off the main thread with the text or the failure. */
  public static Task<FirebaseVisionText> detect(Context context, Bitmap bitmap,
      List<String> hintedLanguages) {
    TaskCompletionSource<FirebaseVisionText> source = new TaskCompletionSource<>();
    File png;
    try {
      png = File.createTempFile("ocr", ".png", context.getCacheDir());
      try (OutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    } catch (IOException e) {
      source.setException(e);
      return source.getTask();
    }
    String languages = traineddata(hintedLanguages);
    EXECUTOR.execute(() -> {
      try {
        source.setResult(new FirebaseVisionText(blocks(tesseract(png, languages))));
      } catch (IOException | InterruptedException e) {
        source.setException(e);
      } finally {
        png.delete();
      }
    });
    return source.getTask();
  }

  /** "en" and "es" name eng and spa, joined with '+'; English when no hint is known. */
  private static String traineddata(List<String> hintedLanguages) {
    List<String> names = new ArrayList<>();
    for (String hint : hintedLanguages) {
      // Hints other than en and es are dropped, though Cloud Vision accepts many more language
      // hints.
      if (hint.equals("en")) {
        names.add("eng");
      } else if (hint.equals("es")) {
        names.add("spa");
      }
    }
    return names.isEmpty() ? "eng" : String.join("+", names);
  }

  private static String tesseract(File png, String languages)
      throws IOException, InterruptedException {
    Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", languages)
        .redirectError(ProcessBuilder.Redirect.DISCARD)
        .start();
    String text = read(process.getInputStream());
    int exit = process.waitFor();
    if (exit != 0) {
      throw new IOException("tesseract exited with " + exit);
    }
    return text;
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) {
      bytes.write(buffer, 0, n);
    }
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }

  /** Paragraphs are separated by blank lines; a block's lines keep their line breaks. */
  private static List<FirebaseVisionText.TextBlock> blocks(String text) {
    List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
    for (String paragraph : text.split("\\n\\s*\\n")) {
      String trimmed = paragraph.trim();
      if (!trimmed.isEmpty()) {
        // A block carries only its text, while Cloud Vision blocks also have bounding polygons and
        // confidence.
        blocks.add(new FirebaseVisionText.TextBlock(trimmed));
      }
    }
    return blocks;
  }
}
