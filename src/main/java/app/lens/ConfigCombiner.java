package app.lens;

public final class ConfigCombiner<T1, T2, T3, R> implements TriFunction<T1, T2, T3, R> {

    @Override
    public final R combine(T1 first, T2 second, T3 third) {
        Boolean downloadStatusOnBadgeEnabled = (Boolean) third;
        Boolean ngsEnabled = (Boolean) second;
        Boolean scaleAnimationEnabled = (Boolean) first;
        Preconditions6.checkNotNullExpression(scaleAnimationEnabled, "scaleAnimationEnabled");
        Observable result;
        // With neither feature enabled the upstream is passed through unchanged
        if (!scaleAnimationEnabled) {
            Preconditions6.checkNotNullExpression(ngsEnabled, "ngsEnabled");
            if (!ngsEnabled) {
                result = this.upstream;
                Preconditions6.checkNotNullExpression(result, "upstream");
                return (R) result;
            }
        }
        Preconditions6.checkNotNullExpression(ngsEnabled, "ngsEnabled");
        Integer firstNgsDimen;
        Integer secondNgsDimen;
        Integer thirdNgsDimen;
        Integer fourthNgsDimen;
        boolean ngs;
        if (ngsEnabled) {
            firstNgsDimen = com.belrorix.camerakit.h_2.i;
            secondNgsDimen = com.belrorix.camerakit.h_2.d;
            thirdNgsDimen = com.belrorix.camerakit.h_2.s;
            fourthNgsDimen = com.belrorix.camerakit.h_2.f;
            ngs = true;
        } else {
            firstNgsDimen = null;
            secondNgsDimen = null;
            thirdNgsDimen = null;
            fourthNgsDimen = null;
            ngs = false;
        }
        Integer scaleLayout;
        DimensionPair scaleSize;
        Integer scaleDimen;
        if (scaleAnimationEnabled) {
            scaleDimen = com.belrorix.camerakit.h_2.r;
            scaleLayout = com.belrorix.camerakit.l_2.l;
            int firstDimen = com.belrorix.camerakit.h_2.l;
            int secondDimen = com.belrorix.camerakit.h_2.k;
            scaleSize = new DimensionPair(firstDimen, secondDimen);
        } else {
            scaleLayout = null;
            scaleDimen = null;
            scaleSize = null;
        }
        Observable source = this.upstream;
        Preconditions6.checkNotNullExpression(source, "upstream");
        Preconditions6.checkNotNullExpression(downloadStatusOnBadgeEnabled, "downloadStatusOnBadgeEnabled");
        boolean badgeEnabled = downloadStatusOnBadgeEnabled;
        ItemConfiguration configuration = new ItemConfiguration(scaleLayout, firstNgsDimen, scaleDimen, secondNgsDimen,
                null, thirdNgsDimen, scaleSize, fourthNgsDimen, ngs, false, badgeEnabled, 528, null);
        ConfigurationApplier applier = new ConfigurationApplier<>(configuration);
        Consumer<Object> emptyConsumer = Functions.EMPTY_CONSUMER;
        Action emptyAction = Functions.EMPTY_ACTION;
        result = source.doOnEach(applier, emptyConsumer, emptyAction, emptyAction);
        Preconditions6.checkNotNullExpression(result, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return (R) result;
    }

    public ConfigCombiner(Observable upstream) {
        this.upstream = upstream;
    }

    public final Observable upstream;

}
