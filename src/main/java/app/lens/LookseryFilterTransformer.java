package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

public final class LookseryFilterTransformer implements StreamTransformer<Boolean, Boolean> {
    public final gm1<Boolean> cacheFlow;
    public final gm1<Boolean> configFlow;
    public final boolean enabled;
    public final gm1<Boolean> lensStateFlow;
    public final ResultMapperContract lensSourceUseCase;

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.i(upstream, "upstream");
        Observable2 e0 = upstream.x0(new EnabledSwitchFunction(this)).e0();
        Preconditions6.g(e0, "upstream.switchMap { ena\u2026  .distinctUntilChanged()");
        DebugTag debugTag = DebugTag.LOOKSERY;
        return e0;
    }

    public LookseryFilterTransformer(ResultMapperContract resultMapperContract, boolean z, ConfigurationRepository configurationRepository) {
        Preconditions6.i(resultMapperContract, "cameraLensSourceUseCase");
        Preconditions6.i(configurationRepository, "configurationRepository");
        this.lensSourceUseCase = resultMapperContract;
        this.enabled = z;
        this.lensStateFlow = gm1.d(new BooleanSettingCallable(configurationRepository)).v();
        this.configFlow = gm1.d(new CarouselEntryPointSource(configurationRepository)).v();
        gm1.d(new FeatureFlagCallable(configurationRepository)).v();
        gm1 v2 = gm1.d(new FeatureFlagCallable2(configurationRepository)).v();
        this.cacheFlow = v2;
    }
}
