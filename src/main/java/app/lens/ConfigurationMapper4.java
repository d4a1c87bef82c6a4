/*
 * Builds a CarouselConfiguration from a pair of Boolean flags and the fixed settings, then returns
 * the upstream observable with that configuration handed to a PayloadConsumer for each item. A
 * null pair or null flag fails the not-null checks.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ConfigurationMapper4<T, R> implements Mapper2 {
    public final ThrottledZipper settings;
    public final Observable2 upstream;

    public ConfigurationMapper4(ThrottledZipper settings, Observable2 upstream) {
        this.settings = settings;
        this.upstream = upstream;
    }

    public final ObservableSource2<? extends T> buildConfiguration(wq8<Boolean, Boolean> wq) {
        Preconditions6.checkNotNullParameter(wq, "<name for destructuring parameter 0>");
        Boolean scaleAnimationEnabled = wq.l;
        final Boolean downloadStatusOnBadgeEnabled = wq.m;
        Preconditions6.checkNotNullExpressionValue(scaleAnimationEnabled, "scaleAnimationEnabled");
        ScalingParams scalingParams;
        Integer index;
        // When scale animation is on, index and scaling parameters come from fixed constants; when
        // off, both stay null.
        if (scaleAnimationEnabled) {
            index = com.belrorix.camerakit.l_2.l;
            scalingParams = new ScalingParams(com.belrorix.camerakit.h_2.l, com.belrorix.camerakit.h_2.k);
        } else {
            index = null;
            scalingParams = null;
        }
        Observable2 upstream = this.upstream;
        Preconditions6.checkNotNullExpressionValue(upstream, "upstream");
        Preconditions6.checkNotNullExpressionValue(downloadStatusOnBadgeEnabled, "downloadStatusOnBadgeEnabled");
        boolean downloadStatusEnabled = downloadStatusOnBadgeEnabled;
        // Item limits, durations, limit and enabled come from settings, and the second flag fills
        // the download-status field.
        final CarouselConfiguration configuration = new CarouselConfiguration(index, this.settings.minItems, this.settings.maxItems, this.settings.minDuration, this.settings.maxDuration, null, scalingParams, this.settings.limit, false, this.settings.enabled, downloadStatusEnabled, 288, null);
        // Only the per-item action does work; error, completion and after-terminate actions are
        // the no-op defaults, and the items themselves pass through unchanged.
        Observable2 configured = upstream.doOnEach(new PayloadConsumer<>(configuration), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
        Preconditions6.checkNotNullExpressionValue(configured, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return configured;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a wq8 fails here with ClassCastException.
        return this.buildConfiguration((wq8) obj);
    }
}
