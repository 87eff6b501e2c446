package com.google.firebase.ml.naturallanguage.languageid.internal;

import android.content.Context;

import com.google.firebase.ml.naturallanguage.languageid.IdentifiedLanguage;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfile;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import mlkit.common.MlKitException;
import services.ml.internal.ModelResource;

/**
 * Stand-in for the native language identification engine of Firebase ML natural language. The
 * "model" is the optimaize language-detector 0.6 with its built-in n-gram profiles, read once per
 * process; load() opens an engine handle, release() closes it. Languages whose probability is
 * below the threshold are left out, and when none is left the code is "und".
 */
public class LanguageIdentificationJni implements ModelResource {

  /** Regional languages whose profiles outscore their large neighbours (es, fr) on short text. */
  private static final List<String> LEFT_OUT = Arrays.asList("ast", "an", "oc", "br");

  private static final Map<Long, LanguageDetector> ENGINES = new ConcurrentHashMap<>();
  private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
  private static LanguageDetector model;

  public long nativeHandle;

  public LanguageIdentificationJni(Context context) {}

  private static synchronized LanguageDetector readModel() throws IOException {
    if (model == null) {
      List<LanguageProfile> profiles = new ArrayList<>();
      for (LanguageProfile profile : new LanguageProfileReader().readAllBuiltIn()) {
        if (!LEFT_OUT.contains(profile.getLocale().toString())) {
          profiles.add(profile);
        }
      }
      model = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(profiles)
          .probabilityThreshold(0.01)
          .build();
    }
    return model;
  }

  @Override
  public void load() throws MlKitException {
    if (nativeHandle != 0) {
      return;
    }
    try {
      long handle = NEXT_HANDLE.getAndIncrement();
      ENGINES.put(handle, readModel());
      nativeHandle = handle;
    } catch (IOException e) {
      throw new MlKitException("Couldn't load language identification model", 13, e);
    }
  }

  @Override
  public void release() {
    ENGINES.remove(nativeHandle);
    nativeHandle = 0;
  }

  /** The most probable language if it reaches the threshold, else "und". */
  public String nativeIdentifyLanguage(long handle, byte[] utf8Text, float threshold) {
    IdentifiedLanguage[] languages = nativeIdentifyPossibleLanguages(handle, utf8Text, threshold);
    return languages[0].languageCode;
  }

  /** Every language reaching the threshold, most probable first; "und" alone when none does. */
  public IdentifiedLanguage[] nativeIdentifyPossibleLanguages(long handle, byte[] utf8Text, float threshold) {
    LanguageDetector engine = ENGINES.get(handle);
    if (engine == null) {
      throw new IllegalStateException("Language identification model is not loaded");
    }
    // zh-CN and zh-TW profiles both report "zh".
    Map<String, Float> byCode = new LinkedHashMap<>();
    for (DetectedLanguage detected : engine.getProbabilities(new String(utf8Text, StandardCharsets.UTF_8))) {
      String code = detected.getLocale().getLanguage();
      Float sum = byCode.get(code);
      byCode.put(code, (sum == null ? 0f : sum) + (float) detected.getProbability());
    }
    List<IdentifiedLanguage> languages = new ArrayList<>();
    for (Map.Entry<String, Float> entry : byCode.entrySet()) {
      if (entry.getValue() >= threshold) {
        languages.add(new IdentifiedLanguage(entry.getKey(), entry.getValue()));
      }
    }
    Collections.sort(languages, new Comparator<IdentifiedLanguage>() {
      @Override
      public int compare(IdentifiedLanguage a, IdentifiedLanguage b) {
        return Float.compare(b.confidence, a.confidence);
      }
    });
    if (languages.isEmpty()) {
      languages.add(new IdentifiedLanguage("und", 1f));
    }
    return languages.toArray(new IdentifiedLanguage[0]);
  }
}
