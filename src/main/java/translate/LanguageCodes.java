/*
 * Maps integer language numbers 0 to 58 to two-letter codes through LANGUAGE_CODES, which the
 * static block builds once. getLanguageCode rejects numbers missing from the map with an
 * IllegalArgumentException. getLanguageCodeLenient skips that check and answers "iw" for 21
 * instead of the map's "he". Translator's factory uses the lenient form for source and target
 * languages, while TranslateModelIdentity uses the strict one.
 */
package translate;

import static com.google.common.base.Preconditions.checkPositionIndex;

import com.google.android.gms.common.internal.Preconditions;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.j.eb;
import b.b.b.a.i.j.fb;
import b.b.b.a.i.j.nb;

public class LanguageCodes {
    public static final fb<Integer, String> LANGUAGE_CODES;

    public static String getLanguageCode(int firebaseLanguageCode) {
        // For example, 11 passes and returns "en", while 59 or -1 throws.
        Preconditions.checkArgument(LANGUAGE_CODES.containsKey(firebaseLanguageCode), new StringBuilder(28).append("Invalid language ").append(firebaseLanguageCode).toString());
        return (String)LANGUAGE_CODES.get(firebaseLanguageCode);
    }

    public static String getLanguageCodeLenient(int firebaseLanguageCode) {
        // Only 21 gets special handling; 26 and 40 still return the map's "id" and "no".
        if (firebaseLanguageCode == 21) {
            return "iw";
        }
        return (String)LANGUAGE_CODES.get(firebaseLanguageCode);
    }

    static {
        Object[] objArr = new Object[]{"iw", Integer.valueOf(21), "in", Integer.valueOf(26), "nb", Integer.valueOf(40)};
        k4.a1((String) objArr[0], objArr[1]);
        k4.a1((String) objArr[2], objArr[3]);
        k4.a1((String) objArr[4], objArr[5]);
        checkPositionIndex(3, 3);
        b.b.b.a.i.j.c_2.e(objArr, 3, nb.q(3), 0);
        // Keys run from 0 to 58 with no gaps, so the map holds 59 entries, and each number is tied
        // to exactly one code.
        eb builder = new eb();
        builder.a(0, "af");
        builder.a(1, "ar");
        builder.a(2, "be");
        builder.a(3, "bg");
        builder.a(4, "bn");
        builder.a(5, "ca");
        builder.a(6, "cs");
        builder.a(7, "cy");
        builder.a(8, "da");
        builder.a(9, "de");
        builder.a(10, "el");
        builder.a(11, "en");
        builder.a(12, "eo");
        builder.a(13, "es");
        builder.a(14, "et");
        builder.a(15, "fa");
        builder.a(16, "fi");
        builder.a(17, "fr");
        builder.a(18, "ga");
        builder.a(19, "gl");
        builder.a(20, "gu");
        builder.a(21, "he");
        builder.a(22, "hi");
        builder.a(23, "hr");
        builder.a(24, "ht");
        builder.a(25, "hu");
        builder.a(26, "id");
        builder.a(27, "is");
        builder.a(28, "it");
        builder.a(29, "ja");
        builder.a(30, "ka");
        builder.a(31, "kn");
        builder.a(32, "ko");
        builder.a(33, "lt");
        builder.a(34, "lv");
        builder.a(35, "mk");
        builder.a(36, "mr");
        builder.a(37, "ms");
        builder.a(38, "mt");
        builder.a(39, "nl");
        builder.a(40, "no");
        builder.a(41, "pl");
        builder.a(42, "pt");
        builder.a(43, "ro");
        builder.a(44, "ru");
        builder.a(45, "sk");
        builder.a(46, "sl");
        builder.a(47, "sq");
        builder.a(48, "sv");
        builder.a(49, "sw");
        builder.a(50, "ta");
        builder.a(51, "te");
        builder.a(52, "th");
        builder.a(53, "tl");
        builder.a(54, "tr");
        builder.a(55, "uk");
        builder.a(56, "ur");
        builder.a(57, "vi");
        builder.a(58, "zh");
        // With no entries, the shared b_2.i instance is used; otherwise a b_2 is built from the
        // builder's array a and size b_4.
        LANGUAGE_CODES = builder.b_4 == 0 ? (fb<Integer, String>) (fb) b.b.b.a.i.j.b_2.i : new b.b.b.a.i.j.b_2<>(builder.a, builder.b_4);
    }
}
