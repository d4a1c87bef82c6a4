/*
 * Parses a string into an me4 constant. The input is lower-cased and compared with me4.a of each
 * constant; the first match is returned, or me4.NONE when nothing matches.
 */
package app.lens;

import com.belrorix.camerakit.internal.me4;

import java.util.Locale;

public final class ScaleModeParser<T, R> implements Function {
    public static final ScaleModeParser INSTANCE = new ScaleModeParser<>();

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Preconditions6.checkNotNull(str, "it");
        me4.Companion.getClass();
        Preconditions6.checkNotNull(str, "string");
        Locale locale = Locale.ROOT;
        Preconditions6.checkNotNullValue(locale, "Locale.ROOT");
        String lowerCase = str.toLowerCase(locale);
        Preconditions6.checkNotNullValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        me4[] values = me4.values();
        // Only the first five entries of me4.values() are compared.
        for (int i = 0; i < 5; i++) {
            me4 scaleMode = values[i];
            if (Preconditions6.areEqual(me4.a(scaleMode), lowerCase)) {
                return scaleMode;
            }
        }
        return me4.NONE;
    }
}
