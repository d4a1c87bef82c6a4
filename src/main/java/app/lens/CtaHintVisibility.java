package app.lens;

public final class CtaHintVisibility implements SessionMarker3 {

    public final Observable<Boolean> ctaHintVisible;
    public final ConfigurationRepository configurationRepository;

    public CtaHintVisibility(ConfigurationRepository configurationRepository) {
        Preconditions6.checkNotNull(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
        Observable map = ResolverFactory.createFrom$default(configurationRepository, null, 1, null)
                .observe(com.belrorix.camerakit.internal.ne4.LENS_COLLECTIONS_CTA_HINT_SHOWN).map(InvertBooleanMapper2.INSTANCE);
        Preconditions6.checkNotNullExpression(map, "configurationRepository\n\u2026OWN)\n        .map { !it }");
        com.belrorix.camerakit.internal.jx0 tag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        Observable shared = map.replay(1).refCount();
        Preconditions6.checkNotNullExpression(shared, "configurationRepository\n\u2026ay(1)\n        .refCount()");
        this.ctaHintVisible = shared;
    }
}
