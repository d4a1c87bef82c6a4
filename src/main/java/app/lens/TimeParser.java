package app.lens;

import com.belrorix.camerakit.internal.b_2;

import java.util.regex.Pattern;

public abstract class TimeParser {
    public static final int INITIAL_VALUE;

    static {
        Pattern.compile("^NOTE([ \t].*)?$");
        INITIAL_VALUE = 0;
    }

    public static long parseTimeUs(String s) {
        int parcelValue = b_2.a;
        String[] split = s.split("\\.", 2);
        long j = 0;
        for (String str : split[0].split(":", -1)) {
            j = (j * 60) + Long.parseLong(str);
        }
        long j2 = j * 1000;
        if (split.length == 2) {
            j2 += Long.parseLong(split[1]);
        }
        return j2 * 1000;
    }

    public static float parsePercentage(String s) {
        if (s.endsWith("%")) {
            return Float.parseFloat(s.substring(0, s.length() - 1)) / 100.0f;
        }
        throw new NumberFormatException("Percentages must end with %");
    }
}
