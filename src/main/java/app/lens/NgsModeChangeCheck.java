/*
 * Takes a pair of NGS mode and growth mode integers and returns true when either differs from the
 * DISABLED mode's value. It returns false only when both equal that value.
 */
package app.lens;

import com.belrorix.camerakit.internal.NgsMode;
import com.belrorix.camerakit.internal.Pair2;

public final class NgsModeChangeCheck<T, R> implements xn5 {
    public static final NgsModeChangeCheck INSTANCE = new NgsModeChangeCheck();

    @Override
    public Object a(Object o) {
        Pair2 pair = (Pair2) o;
        Preconditions6.i(pair, "<name for destructuring parameter 0>");
        Integer ngsMode = (Integer) pair.l;
        Integer ngsGrowthMode = (Integer) pair.m;
        SfConstants constants = NgsMode.Companion;
        Preconditions6.g(ngsMode, "ngsMode");
        int modeValue = ngsMode.intValue();
        Preconditions6.g(ngsGrowthMode, "ngsGrowthMode");
        int growthModeValue = ngsGrowthMode.intValue();
        constants.getClass();
        NgsMode disabled = NgsMode.DISABLED;
        // Example: with DISABLED value d, (d, d) gives false, while (d, x) or (x, d) with x unlike
        // d gives true.
        return modeValue != disabled.a() || growthModeValue != disabled.a();
    }
}
