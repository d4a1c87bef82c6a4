/*
 * Combines three Boolean flags into a CarouselConfiguration. ngsEnabled picks the layout, icon,
 * space and padding resources. scaleAnimationEnabled adds a scaling padding and width/spacing
 * parameters. downloadStatusOnBadgeEnabled goes straight into the configuration. The result is the
 * upstream observable with a side effect that runs a ForwardingConsumer4 built over that
 * configuration for each item.
 */
package app.lens;

public final class BadgeConfigMapper<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {
    public final Observable upstream;

    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        // Arguments are cast in reverse order: t1 is scaleAnimationEnabled, t2 is ngsEnabled and
        // t3 is downloadStatusOnBadgeEnabled.
        Boolean downloadStatusOnBadgeEnabled = (Boolean)t3;
        Boolean ngsEnabled = (Boolean)t2;
        Boolean scaleAnimationEnabled = (Boolean)t1;
        Integer iconRes;
        Integer itemLayoutRes;
        Integer spaceRes;
        Integer leftPaddingRes;
        Preconditions6.checkNotNullExpressionValue(ngsEnabled, "ngsEnabled");
        // With ngsEnabled the four ngs resources are used; otherwise the default set has no space
        // resource, so spaceRes stays null.
        if (ngsEnabled) {
             itemLayoutRes = com.belrorix.camerakit.CarouselRes.ngsItemLayout;
             iconRes = com.belrorix.camerakit.CarouselRes.ngsIcon;
             spaceRes = com.belrorix.camerakit.CarouselRes.ngsSpace;
             leftPaddingRes = com.belrorix.camerakit.CarouselRes.ngsLeftPadding;
        } else {
            itemLayoutRes = com.belrorix.camerakit.CarouselRes.itemLayout;
            iconRes = com.belrorix.camerakit.CarouselRes.icon;
            leftPaddingRes = com.belrorix.camerakit.CarouselRes.leftPadding;
            spaceRes = null;
        }
        Integer scalingPadding;
        ScalingParams scalingParams;

        Preconditions6.checkNotNullExpressionValue(scaleAnimationEnabled, "scaleAnimationEnabled");
        // Scaling values are created only when scaleAnimationEnabled is true; otherwise
        // scalingPadding and scalingParams are both null.
        if (scaleAnimationEnabled) {
             scalingPadding = com.belrorix.camerakit.CarouselExtraRes.scalingPadding;
             int widthRes = com.belrorix.camerakit.CarouselRes.scaledWidth;
             int spaceBetweenRes = com.belrorix.camerakit.CarouselRes.scaledSpaceBetween;
            scalingParams = new ScalingParams(widthRes, spaceBetweenRes);
        } else {
            scalingPadding = null;
            scalingParams = null;
        }
        Observable upstream = this.upstream;
        Preconditions6.checkNotNullExpressionValue(upstream, "upstream");
        Preconditions6.checkNotNullExpressionValue(downloadStatusOnBadgeEnabled, "downloadStatusOnBadgeEnabled");
        boolean showDownloadStatus = downloadStatusOnBadgeEnabled;
        // Only the slots holding scalingPadding, itemLayoutRes, iconRes, spaceRes, scalingParams,
        // leftPaddingRes and showDownloadStatus depend on the flags. Every other argument is a
        // fixed literal.
        CarouselConfiguration configuration = new CarouselConfiguration(scalingPadding, itemLayoutRes, null, iconRes, null, spaceRes,
                scalingParams, leftPaddingRes, false, false, showDownloadStatus, 788, null);
        ForwardingConsumer4 onNext = new ForwardingConsumer4<>(configuration);
        ValueConsumer2<Object> onError = Functions.NOOP_CONSUMER;
        Task onComplete = Functions.EMPTY_TASK;
        // Error and completion callbacks are no-ops, so only items reach the forwarding consumer;
        // errors and completion pass through unchanged.
        Observable result = upstream.doOnEach(onNext, onError, onComplete, onComplete);
        Preconditions6.checkNotNullExpressionValue(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return (R)result;
    }

    public BadgeConfigMapper(Observable upstream) {
        this.upstream = upstream;
    }
}
