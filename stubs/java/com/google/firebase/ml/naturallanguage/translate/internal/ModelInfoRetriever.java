// Stand-in for ML Kit translate's model info request to the model server (not reachable here):
// the server is the listing firebase-ml-models/translate/models.txt on the class path, one
// "model name<TAB>file<TAB>SHA-256" line per model file, the file next to the listing.
package com.google.firebase.ml.naturallanguage.translate.internal;

import android.content.Context;

import b.b.b.a.i.j.n4;
import b.b.c.n.a.c.e_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import mlkit.common.MlKitException;

public class ModelInfoRetriever {

  private static final String LISTING = "/firebase-ml-models/translate/models.txt";

  /** The files listed for the model; none listed fails. */
  public ArrayList<n4> a(Context context, e_2 model) throws MlKitException {
    URL listing = ModelInfoRetriever.class.getResource(LISTING);
    ArrayList<n4> infos = new ArrayList<>();
    if (listing == null) {
      throw new MlKitException("The model server can not be reached", 13);
    }
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(listing.openStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        String[] fields = line.split("\t");
        if (fields.length == 3 && fields[0].equals(model.b())) {
          infos.add(new n4(fields[0], new URL(listing, fields[1]), fields[2]));
        }
      }
    } catch (IOException e) {
      throw new MlKitException("The model info can not be read", 13, e);
    }
    if (infos.isEmpty()) {
      throw new MlKitException("No model info for " + model.b(), 13);
    }
    return infos;
  }
}
