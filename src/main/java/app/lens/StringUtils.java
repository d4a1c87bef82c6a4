package app.lens;

import java.util.Locale;

public abstract class StringUtils {
    public static final String toLowerRoot(String str) {
        Locale locale = Locale.ROOT;
        Preconditions6.checkExpressionNotNull(locale, "Locale.ROOT");
        String lowerCase = str.toLowerCase(locale);
        Preconditions6.checkExpressionNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
