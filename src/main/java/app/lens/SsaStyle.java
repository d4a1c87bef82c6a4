package app.lens;

import android.util.Log;

public final class SsaStyle {
    public final String name;
    public final int alignment;

    public static int parseAlignment(String str) {
        try {
            int i = Integer.parseInt(str.trim());
            if (i == 1) {
                return i;
            }
            switch (i) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    return i;
                default:
                    Log.w("SsaStyle", "Ignoring unknown alignment: " + str);
                    return -1;
            }
        } catch (NumberFormatException unused) {
            Log.w("SsaStyle", "Ignoring unknown alignment: " + str);
            return -1;
        }
    }

    public SsaStyle(String str, int i) {
        this.name = str;
        this.alignment = i;
    }
}
