/*
 * Turns a triple of feature flags into a CarouselConfiguration and returns the upstream stream
 * with a hook that hands each emitted item to a ValueRelay2 built around that configuration. The
 * zq8 fields l, m and n are read as the scale animation, ngs and download-status-on-badge flags.
 * apply only casts its argument and delegates to toBadgeConfig.
 */
package app.lens;

import com.belrorix.camerakit.h_2;
import com.belrorix.camerakit.l_2;
import com.belrorix.camerakit.internal.zq8;

public final class BadgeConfigMapper2<T, R> implements Mapper2 {
    /**
     * Stream that every call to toBadgeConfig returns with the relay hook attached.
     */
    public final Observable2 upstream;

    public BadgeConfigMapper2(Observable2 observable2) {
        this.upstream = observable2;
    }

    public final ObservableSource2<? extends StateStream> toBadgeConfig(zq8<Boolean, Boolean, Boolean> flags) {
        Integer ngsPrimary;
        Integer ngsSecondary;
        Integer ngsExtra;
        Integer scalePrimary;
        Integer scaleSecondary;
        ScalingParams scalingParams;
        Preconditions6.checkParameterIsNotNull(flags, "<name for destructuring parameter 0>");
        Boolean scaleAnimationEnabled = flags.l;
        Boolean ngsEnabled = flags.m;
        Boolean downloadStatusOnBadgeEnabled = flags.n;
        // Checked before unboxing so that a null flag fails with its name rather than a bare
        // NullPointerException; the other two flags get the same check.
        Preconditions6.checkExpressionIsNotNull(ngsEnabled, "ngsEnabled");
        if (ngsEnabled) {
            ngsPrimary = h_2.i;
            ngsSecondary = h_2.d;
            ngsExtra = h_2.s;
        } else {
            ngsPrimary = h_2.h;
            ngsSecondary = h_2.c;
            ngsExtra = null;
        }
        Preconditions6.checkExpressionIsNotNull(scaleAnimationEnabled, "scaleAnimationEnabled");
        // Example: ngs on and scale animation off give primary h_2.i, secondary h_2.d and extra
        // h_2.s, with null for both scale slots and for scalingParams.
        if (scaleAnimationEnabled) {
            scalePrimary = l_2.l;
            scaleSecondary = h_2.r;
            scalingParams = new ScalingParams(h_2.l, h_2.k);
        } else {
            scalePrimary = null;
            scaleSecondary = null;
            scalingParams = null;
        }
        Observable2 observable2 = this.upstream;
        Preconditions6.checkExpressionIsNotNull(observable2, "upstream");
        Preconditions6.checkExpressionIsNotNull(downloadStatusOnBadgeEnabled, "downloadStatusOnBadgeEnabled");
        boolean booleanValue = downloadStatusOnBadgeEnabled;
        CarouselConfiguration configuration = new CarouselConfiguration(scalePrimary, ngsPrimary, scaleSecondary, ngsSecondary, null, ngsExtra, scalingParams, null, true, false, booleanValue, 656, null);
        ValueRelay2 valueRelay = new ValueRelay2<>(configuration);
        ValueConsumer2<Object> emptyConsumer = Functions.NOOP_CONSUMER;
        Task emptyTask = Functions.EMPTY_TASK;
        // Only the first callback feeds the relay; the other three are the shared no-op consumer
        // and no-op task.
        Observable2 result = observable2.doOnEach(valueRelay, emptyConsumer, emptyTask, emptyTask);
        Preconditions6.checkExpressionIsNotNull(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return result;
    }

    @Override
    public Object apply(Object obj) {
        return toBadgeConfig((zq8) obj);
    }
}
