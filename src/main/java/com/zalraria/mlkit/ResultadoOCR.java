/*
 * Receives the two recognized texts from MainActivity as the extras "dato" and "dato2", shows each
 * prefixed with "Scan del ", and scores how alike they are. onCreate collects the words both texts
 * share and a similarity percentage from the character edit distance, then picks an advice message
 * by percentage band and lists the shared words. listarPalabras shows runs of more than six
 * characters common to both texts, found by findCommonSubstrings. Ads load as in MainActivity, and
 * the interstitial is shown only when it has already loaded.
 */
package com.zalraria.mlkit;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import app.util.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashSet;

public class ResultadoOCR extends PhotoPickerActivity {
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView6;
    public AdView adView;
    public InterstitialAd interstitialAd;


    /**
     * Starts a fresh MainActivity and finishes this one, so going back does not return to these
     * results.
     */
    public void Regresar(View view) {
        Intent intento = new Intent(this, MainActivity.class);
        startActivity(intento);
        finish();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_o_c_r);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdView mAdview = new AdView(this);
        mAdview.setAdSize(AdSize.BANNER);
        mAdview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        this.textView3 = findViewById(R.id.text_view3);
        this.textView4 = findViewById(R.id.text_view4);
        this.textView5 = findViewById(R.id.text_view5);
        this.textView6 = findViewById(R.id.text_view6);
        this.textView3.setMovementMethod(new ScrollingMovementMethod());
        this.textView4.setMovementMethod(new ScrollingMovementMethod());
        this.textView5.setMovementMethod(new ScrollingMovementMethod());
        this.textView6.setMovementMethod(new ScrollingMovementMethod());
        // getStringExtra returns null for a missing key, and the concatenation below then shows
        // the word null after the prefix.
        String dato = getIntent().getStringExtra("dato");
        String dato2 = getIntent().getStringExtra("dato2");
        this.textView3.setText("Scan del " + dato);
        this.textView4.setText("Scan del " + dato2);
        AppUtils.showProgress(this);
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }

        // The texts are read back from the views, so every string compared below starts with "Scan
        // del ".
        String str = textView3.getText().toString();
        String str2 = textView4.getText().toString();
        String strg1 = textView3.getText().toString();
        String strg2 = textView4.getText().toString();

        this.textView6 = findViewById(R.id.text_view6);

        // Splits on runs of commas, spaces, periods and exclamation marks; because of the shared
        // prefix, "Scan" and "del" are always among the common words.
        String[] arg1 = strg1.split("[, .!]+");
        String[] arg2 = strg2.split("[, .!]+");

        // A HashSet keeps each shared word once however often it repeats; every word pair is
        // compared, so the cost is the product of the two word counts.
        HashSet<String> commonElements = new HashSet<String>();
        for (int i = 0; i < arg1.length; i++) {
            for (int j = 0; j < arg2.length; j++) {

                if (arg1[i].equals(arg2[j])) {
                    commonElements.add(arg1[i]);
                }
            }
        }

        String str1 = str.trim();
        String str3 = str2.trim();
        // Runs of whitespace, including newlines, collapse to one space before the edit distance
        // is measured.
        str1 = str1.replaceAll("\\s+", " ");
        str2 = str3.replaceAll("\\s+", " ");
        int height = str1.length() + 1;
        int width = str2.length() + 1;
        // Two rows of the Levenshtein table are kept: cost holds the previous column and newcost
        // the one being filled, and they swap after each column, so memory stays at height ints.
        int[] cost = new int[height];
        int[] newcost = new int[height];

        // First column: turning the first i chars of str1 into an empty string takes i deletions.
        for (int i = 0; i < height; i++)
            cost[i] = i;

        for (int j = 1; j < width; j++) {
            newcost[0] = j;
            for (int i = 1; i < height; i++) {
                // Each cell takes the cheapest of substitution (free when the chars match),
                // insertion and deletion.
                int match = (str1.charAt(i - 1) == str2.charAt(j - 1)) ? 0 : 1;
                int costReplace = cost[i - 1] + match;
                int costInsert = cost[i] + 1;
                int costDelete = newcost[i - 1] + 1;
                newcost[i] = Math.min(Math.min(costInsert, costDelete), costReplace);
            }
            int[] swap = cost;
            cost = newcost;
            newcost = swap;
        }

        // After the last swap cost holds the final column, so cost[height - 1] is the full edit
        // distance. Example: "Scan del ab" against "Scan del ac" gives distance 1 and total length
        // 22, so percent is 100/22 ≈ 4.55 and percentage is (int) 95.45 = 95.
        float error = cost[height - 1] * 100.0f;
        float totallen = str1.length() + str2.length();
        float percent = error / totallen;
        // The distance never exceeds the longer text's length, so percent is at most 100 and
        // percentage never falls below 0.
        int percentage = (int) (100 - percent);

        // Bands are [0,30), [30,45), [45,55) and [55,99); 99 and 100, as when both texts are
        // identical, fall to the last branch, which says the CV photo was loaded twice and clears
        // the word list.
        if (percentage >= 0 && percentage < 30) {
            textView5.setText("Su puntaje es de " + percentage + "% de coincidencia con las palabras claves del anuncio. Recomendaciones: Su puntaje es bajo considere completar su CV antes de postularse realizando un extracto profesional detallado, caso contrario su CV podría ser descartado automáticamente si es evaluado por un filtro robot");
            textView6.setText("Common element : " + commonElements);
        } else if (percentage >= 30 && percentage < 45) {
            textView5.setText("Su puntaje es de " + percentage + "% de coincidencia con las palabras claves del anuncio. Recomendaciones: Su CV tiene un valor aceptable de coincidencias de todas formas complete un extracto profesional con más palabras relacionadas a a su especialización.");
            textView6.setText("Common element : " + commonElements);
        } else if (percentage >= 45 && percentage < 55) {
            textView5.setText("Su puntaje es de " + percentage + "% de coincidencia con las palabras claves del anuncio. Recomendaciones: Su CV tiene buenas probabilidades de quedar seleccionado en una primera ronda de filtros automáticos, mejore el extracto profesional, agregue terminos comunes de búsqueda, de todas maneras considere postularse");
            textView6.setText("Common element : " + commonElements);
        } else if (percentage >= 55 && percentage < 99) {
            textView5.setText("Su puntaje es de " + percentage + "% de coincidencia con las palabras claves del anuncio. Recomendaciones: Postúlese con su CV sin realizar modificaciones, su CV tiene altas posibilidades de éxito al ser evaluado por un filtro robot.");
            textView6.setText("Common element : " + commonElements);
        } else {
            textView5.setText(("Ud Cargo la foto de su CV 2 veces, en el segundo paso debe cargar la foto o captura del anuncio de empleo"));
            textView6.setText(null);
        }
        AppUtils.dismissProgress();
    }

    /**
     * Tries every start pair (i, j), extending k while the characters match and stopping at either
     * string's end. A run longer than six characters is recorded and i jumps past it, so later
     * comparisons start after that run. Example: "abcdefgh" against "xabcdefgh" matches at j = 1
     * with k = 8, records "abcdefgh", and ends because i reaches the length. An empty s1 or s2
     * yields an empty list.
     */
    public static ArrayList findCommonSubstrings(String s1, String s2) {
        ArrayList<String> strings = new ArrayList<String>();
        for (int i = 0; i < s1.length(); i++) {
            for (int j = 0; j < s2.length(); j++) {
                int k = 0;
                while (s1.charAt(i + k) == s2.charAt(j + k)) {
                    k++;
                    if (i + k >= s1.length() || j + k >= s2.length())
                        break;
                }
                if (k > 6) {
                    strings.add(
                            s1.substring(i, i + k));
                    i = i + k;
                    if (i >= s1.length())
                        break;
                    k = 0;
                }
            }
        }
        return strings;
    }

    public void Comparacion(View view) {

    }


    public void listarPalabras(View view) {
        String str1 = textView3.getText().toString();
        String str2 = textView4.getText().toString();
        // The search runs twice, once for the console print and once for the view.
        System.out.println(findCommonSubstrings(str1, str2));
        this.textView6 = findViewById(R.id.text_view6);
        this.textView6.setText(String.valueOf(findCommonSubstrings(str1, str2)));
    }
}
