/*
 * Combines the ngs mode and ngs growth mode into one flag that is true unless both equal the
 * DISABLED value.
 */
package app.lens;

public final class NgsModeCombiner<T1, T2, R> implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj1) {
        // Arguments arrive as (ngsMode, ngsGrowthMode): the first comes from obj and the second
        // from obj1.
        Integer i = (Integer) obj1;
        Integer i1 = (Integer) obj;
        SfConstants le = com.belrorix.camerakit.internal.fe4.Companion;
        Preconditions6.checkValid(i1, "ngsMode");
        int ngsMode = i1;
        Preconditions6.checkValid(i, "ngsGrowthMode");
        int ngsGrowthMode = i;
        le.getClass();
        return ngsMode != com.belrorix.camerakit.internal.fe4.DISABLED.a()
                || ngsGrowthMode != com.belrorix.camerakit.internal.fe4.DISABLED.a();
    }
}
