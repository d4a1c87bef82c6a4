/*
 * Chooses the tooltip stream from a Boolean flag. When the flag is true, the stored upstream is
 * moved to the main-thread scheduler from facesTransformer, and each emitted item is handed to a
 * ValueConsumer5 that holds a fixed Configuration4 of dimension and drawable resource ids. When
 * the flag is false, the upstream is returned untouched. The same upstream instance is reused on
 * every call, so the choice is made once per apply call.
 */
package app.lens;

public final class ConfigurationGate<T, R> implements Function<Boolean, Observable2<TooltipConsumer>> {
    public final FacesTransformer facesTransformer;

    public final Observable2 upstream;


    @Override
    public final Observable2<TooltipConsumer> apply(Boolean ngsEnabled) {
        Observable2 observable;
        String message;
        Preconditions6.checkNotNullParameter(ngsEnabled, "ngsEnabled");
        if (ngsEnabled) {
            // Observation moves to the main thread before the side effect is attached, so the
            // consumer sees each item on that thread.
            Observable2 observed = upstream.observeOn(facesTransformer.schedulers.mainThread());
            Preconditions6.checkNotNullExpressionValue(observed, "upstream.observeOn(quali\u2026dSchedulers.mainThread())");
            Integer lensButtonSizeRes = com.belrorix.camerakit.Dimens.lensButtonSize;
            Integer notAnimatedBottomMarginRes = com.belrorix.camerakit.Dimens.notAnimatedBottomMargin;
            Integer leftMarginRes = com.belrorix.camerakit.Dimens.leftMargin;
            Integer badgeSizeRes = com.belrorix.camerakit.Dimens.badgeSize;
            Integer badgeMarginRes = com.belrorix.camerakit.Dimens.badgeMargin;
            Boolean enabled = Boolean.TRUE;
            Integer backgroundRes = com.belrorix.camerakit.Drawables.background;
            Integer iconMarginRes = com.belrorix.camerakit.Dimens.iconMargin;
            Integer iconPaddingRes = com.belrorix.camerakit.Dimens.iconPadding;
            // The arguments follow the Configuration4 constructor order, and the enabled flag is
            // always TRUE here.
            Configuration4 configuration = new Configuration4(
                    lensButtonSizeRes,
                    notAnimatedBottomMarginRes,
                    leftMarginRes,
                    badgeSizeRes,
                    badgeMarginRes,
                    backgroundRes,
                    iconMarginRes,
                    iconPaddingRes,
                    enabled);
            ValueConsumer5 valueConsumer = new ValueConsumer5<>(configuration);
            ValueConsumer2<Object> noopConsumer = Functions.NOOP_CONSUMER;
            Task emptyTask = Functions.EMPTY_TASK;
            // Only the first slot does work; the other three slots get the no-op consumer and the
            // empty task.
            observable = observed.doOnEach(valueConsumer, noopConsumer, emptyTask, emptyTask);
            message = "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}";
        } else {
            observable = this.upstream;
            message = "upstream";
        }
        Preconditions6.checkNotNullExpressionValue(observable, message);
        return observable;
    }

    public ConfigurationGate(FacesTransformer facesTransformer, Observable2 upstream) {
        this.facesTransformer = facesTransformer;
        this.upstream = upstream;
    }
}
