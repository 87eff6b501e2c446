/*
 * Identifies a translate model by its language number. a() resolves the code strictly through
 * LanguageCodes, and b() adds the "COM.GOOGLE.BASE_TRANSLATE:" prefix, so 17 gives
 * "COM.GOOGLE.BASE_TRANSLATE:fr". Equality and hashing add languageCode on top of the superclass's
 * own.
 */
package translate;

public class TranslateModelIdentity extends b.b.c.n.a.c.e_2 {

    public final int languageCode;
    @Override
    public String a() {
        return LanguageCodes.getLanguageCode(languageCode);
    }

    @Override
    public String b() {
        return prefixedName(a());
    }

    public TranslateModelIdentity(int n, b.b.c.n.c.d.h h) {
        super(null, b.b.c.n.a.c.a_2.TRANSLATE);
        this.languageCode = n;
    }

    public static String prefixedName(String name) {
        String value = String.valueOf(name);
        return value.length() != 0 ? "COM.GOOGLE.BASE_TRANSLATE:".concat(value) : new String("COM.GOOGLE.BASE_TRANSLATE:");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TranslateModelIdentity)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        TranslateModelIdentity other = (TranslateModelIdentity) object;
        return this.languageCode == other.languageCode;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the number: a super hash of 2 and code 11 give 2*31+11
        // = 73.
        return (super.hashCode()) * 31 + this.languageCode;
    }
}
