package app.lens;

import com.belrorix.camerakit.internal.AttachmentSourceProvider;
import com.belrorix.camerakit.internal.DerivedValueProvider;
import com.belrorix.camerakit.internal.LensCoreSourceProvider;
import com.belrorix.camerakit.internal.SkipFirstEmission;
import com.belrorix.camerakit.internal.SpectacleActionForwarder;

public final class LensSession implements EventSource3 {
    public final ty6<LensCore> lensCore;
    public final LensListProvider2 lensRepository;
    public final AdInfoLauncher adInfoLauncher;
    public final gv3<LensBaseHolder> spectacleActions;
    public final ValueHolder lensCoreSource;
    public final ValueHolder attachmentSource;
    public final ValueHolder lensesSource;
    public final ValueHolder stateSource;

    public static final ty6 queryLens(LensSession session, LensId lensId) {
        DeferredSourceObservable lensQuery =
                new DeferredSourceObservable(session.lensRepository.query(new LensIdCriteria(lensId)));
        ty6 requestedLens =
                lensQuery.M(1L).q0(new FirstLensSelector(lensId));
        Preconditions6.checkValue(requestedLens, "lensRepository.query(Len…  }\n                    }");
        return requestedLens;
    }

    public LensSession(
            ty6<LensCore> lensCore,
            LensListProvider2 lensRepository,
            AdInfoLauncher adInfoLauncher) {
        Preconditions6.checkParameter(lensCore, "lensCore");
        Preconditions6.checkParameter(lensRepository, "lensRepository");
        Preconditions6.checkParameter(adInfoLauncher, "adInfoLauncher");
        this.lensCore = lensCore;
        this.lensRepository = lensRepository;
        this.adInfoLauncher = adInfoLauncher;
        gv3 actionSubject = PublishSubject4.create().toSerialized();
        Preconditions6.checkValue(actionSubject, "PublishSubject.create<Sp….Action>().toSerialized()");
        this.spectacleActions = actionSubject;
        this.lensCoreSource = LazyFactory.createLazyDefault(new LensCoreSourceProvider(this));
        this.attachmentSource = LazyFactory.createLazyDefault(new AttachmentSourceProvider(this));
        this.lensesSource = LazyFactory.createLazyDefault(new DerivedValueProvider(this));
        this.stateSource = LazyFactory.createLazyDefault(new SkipFirstEmission(this));
    }

    @Override
    public ty6<BaseConfigMeta> results() {
        return (ty6) this.lensCoreSource.getValue();
    }

    @Override
    public ValueConsumer2<LensBaseHolder> actions() {
        return new ConsumerAdapter14(new SpectacleActionForwarder(this.spectacleActions));
    }
}
