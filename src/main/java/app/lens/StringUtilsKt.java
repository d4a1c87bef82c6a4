package app.lens;

import java.util.Locale;

public abstract class StringUtilsKt {
    public static final String extractErrorCode(String $this$extractErrorCode) {
        Preconditions6.checkNotNullParameter($this$extractErrorCode, "$this$extractErrorCode");
        final int MAX_CODE_LENGTH = 10;
        String code = null;

        int startIndex = StringsUtil.indexOf($this$extractErrorCode, "", 0, false, 6, null);
        if (startIndex < 0 || (startIndex + MAX_CODE_LENGTH) > $this$extractErrorCode.length()) {
            code = null;
        } else {
            code = $this$extractErrorCode.substring(startIndex, startIndex + MAX_CODE_LENGTH);
            Preconditions6.checkNotNullExpressionValue(code, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }
        return code;
    }

    public static final String retrieveCodecName(String $this$retrieveCodecName) {
        Preconditions6.checkNotNullParameter($this$retrieveCodecName, "$this$retrieveCodecName");
        Locale locale = Locale.US;
        Preconditions6.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCaseInput = $this$retrieveCodecName.toLowerCase(locale);
        Preconditions6.checkNotNullExpressionValue(lowerCaseInput, "(this as java.lang.String).toLowerCase(locale)");

        String identifier = "";
        int startIndex = StringsUtil.indexOf(lowerCaseInput, identifier, 0, false, 6, null);
        String latestCodecName = null;

        if (startIndex >= 0) {
            int endIndex = StringsUtil.indexOf(lowerCaseInput, "'", 0, false, 6, null);
            if (endIndex < 0) {
                endIndex = StringsUtil.indexOf(lowerCaseInput, ",", 0, false, 6, null);
            }
            if (endIndex < 0) {
                endIndex = lowerCaseInput.length() - 1;
            }
            latestCodecName = lowerCaseInput.substring(startIndex, endIndex);
            Preconditions6.checkNotNullExpressionValue(latestCodecName, "(this as java.lang.Strin…ing(startIndex, endIndex)");
        }
        return latestCodecName;
    }
}
