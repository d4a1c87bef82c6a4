package app.lens;

import android.os.Build;

public abstract class BuildVersions {
    public static final boolean HAS_LOLLIPOP;
    public static final boolean HAS_MARSHMALLOW;
    public static final boolean HAS_NOUGAT;
    public static final boolean HAS_KITKAT;

    static {
        boolean lollipop;
        boolean marshmallow;
        boolean kitkat;
        if (Build.VERSION.SDK_INT >= 21) {
            lollipop = true;
        } else {
            lollipop = false;
        }
        HAS_LOLLIPOP = lollipop;
        if (Build.VERSION.SDK_INT >= 23) {
            marshmallow = true;
        } else {
            marshmallow = false;
        }
        HAS_MARSHMALLOW = marshmallow;
        if (Build.VERSION.SDK_INT >= 19) {
            kitkat = true;
        } else {
            kitkat = false;
        }
        HAS_KITKAT = kitkat;
        HAS_NOUGAT = 24 <= Build.VERSION.SDK_INT;
    }
}
