// Stand-in for ML Kit's on-device translate engine (firebase-ml-natural-language-translate and
// its native library are not served on Maven Central): a plain word dictionary read from the
// downloaded model file of each non-English language ("word<TAB>english" lines). Text goes
// through English: source words to English, English to the target; unknown words pass through.
package com.google.firebase.ml.naturallanguage.translate.internal;

import android.content.Context;

import b.b.b.a.i.j.d4;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mlkit.common.MlKitException;
import services.ml.internal.ModelResource;

public class TranslateJni implements ModelResource {

  private static final Pattern WORD = Pattern.compile("\\p{L}+");

  public final Context context;
  public final b.b.c.n.c.d.g.b_2 downloadSource;
  public final d4 modelFiles;
  public final String sourceLanguage;
  public final String targetLanguage;
  private Map<String, String> toEnglish;
  private Map<String, String> fromEnglish;

  public TranslateJni(Context context, b.b.c.n.c.d.g.b_2 downloadSource, d4 modelFiles,
      String sourceLanguage, String targetLanguage) {
    this.context = context;
    this.downloadSource = downloadSource;
    this.modelFiles = modelFiles;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
  }

  /** Reads the dictionaries; fails while a model file is not downloaded. */
  @Override
  public void load() throws MlKitException {
    Map<String, String> source = "en".equals(sourceLanguage) ? null : read(sourceLanguage);
    Map<String, String> target = "en".equals(targetLanguage) ? null : read(targetLanguage);
    if (target != null) {
      Map<String, String> inverted = new HashMap<>();
      for (Map.Entry<String, String> entry : target.entrySet()) {
        inverted.putIfAbsent(entry.getValue(), entry.getKey());
      }
      target = inverted;
    }
    toEnglish = source;
    fromEnglish = target;
  }

  @Override
  public void release() {
    toEnglish = null;
    fromEnglish = null;
  }

  /** Translates word by word; a capitalised word gives a capitalised translation. */
  public String translate(String text) {
    Matcher words = WORD.matcher(text);
    StringBuffer result = new StringBuffer();
    while (words.find()) {
      String word = words.group();
      String translation = lookUp(word.toLowerCase(Locale.ROOT));
      if (translation != null && Character.isUpperCase(word.charAt(0))) {
        translation = Character.toUpperCase(translation.charAt(0)) + translation.substring(1);
      }
      words.appendReplacement(result, Matcher.quoteReplacement(translation != null ? translation : word));
    }
    words.appendTail(result);
    return result.toString();
  }

  private String lookUp(String word) {
    String english = toEnglish == null ? word : toEnglish.get(word);
    if (english == null || fromEnglish == null) {
      return english;
    }
    return fromEnglish.get(english);
  }

  private Map<String, String> read(String language) throws MlKitException {
    File file = modelFiles.a(language);
    if (!file.exists()) {
      throw new MlKitException("The " + language + " translate model is not downloaded", 13,
          new b_2("No model file " + file, 1));
    }
    Map<String, String> dictionary = new HashMap<>();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        String[] pair = line.split("\t");
        if (pair.length == 2 && !line.startsWith("#")) {
          dictionary.put(pair[0].toLowerCase(Locale.ROOT), pair[1]);
        }
      }
    } catch (IOException e) {
      throw new MlKitException("The " + language + " translate model can not be read", 13,
          new b_2(e.toString(), 2));
    }
    return dictionary;
  }

  /** A native engine error: b is its code (1 no model file, 2 unreadable model file). */
  public static class b_2 extends Exception {
    public final int b;

    public b_2(String message, int code) {
      super(message);
      this.b = code;
    }
  }
}
