package app.lens;

import com.belrorix.camerakit.internal.jx0;

public final class LensRequestMapper3<T, R> implements Mapper2 {
    public final LensId contentUri;
    public final LensSessionProvider repository;
    public final AbstractProvider request;

    public LensRequestMapper3(LensSessionProvider lensComposerSystem, AbstractProvider lensRequest, LensId lensId) {
        this.repository = lensComposerSystem;
        this.request = lensRequest;
        this.contentUri = lensId;
    }

    @Override
    public Object apply(Object input) {
        LensCore id = (LensCore) input;
        Preconditions6.checkNotNullParameter(id, "");
        LensSessionProvider cVar = this.repository;
        LensRequest aVar = (LensRequest) this.request;
        LensId str = aVar.lensId;
        LensId str2 = this.contentUri;
        boolean z = aVar.enabled;
        String tag = aVar.tag;
        cVar.getClass();
        LensIdCriteria lensIdCriteria = new LensIdCriteria(str);
        LensQuery query = cVar.lensRepository.query(lensIdCriteria);
        query.getClass();
        LensQueryObservable queryObservable = new LensQueryObservable<>(query);
        LensQueryMapper queryMapper = LensQueryMapper.INSTANCE;
        Observable2 map = new MappedObservable<>(queryObservable, queryMapper).map(FirstElementMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(map, "lensRepository.query(que\u2026           .map { it[0] }");
        Observable2 distinctUntilChanged = map.distinctUntilChanged(LensEquivalence.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(distinctUntilChanged, "lensRepository.query(que\u2026.contentUri\n            }");
        lensIdCriteria.toString();
        jx0 jx = jx0.LOOKSERY;
        Observable2 compose = distinctUntilChanged.compose(new LensApplyUseCase<>(cVar, z, id, str2, tag));
        Preconditions6.checkNotNullExpressionValue(compose, "lensRepository.query(que\u2026          )\n            }");
        return compose;
    }
}
