package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class PersistenceHolder extends AbstractLensStore {

    public final Long sessionId;

    public volatile Object repositoryLazy = new tr3();

    public volatile Object persistenceLazy = new tr3();

    public volatile Object extraLazy = new tr3();

    public final LensCallback3 component;

    public final Transformer getRepository() {
        Object obj = this.repositoryLazy;
        if (obj instanceof tr3) {
            synchronized (obj) {
                obj = this.repositoryLazy;
                if (obj instanceof tr3) {
                    Repository persistenceRepository = ((CameraKitAssets) this.component).persistenceRepositoryProvider();
                    ol5.i(persistenceRepository, "repository");
                    obj = new LensRepositoryBroadcaster(persistenceRepository, SystemClock2.instance);
                    this.repositoryLazy = xf3.a(this.repositoryLazy, obj);
                }
            }
        }
        return (Transformer) obj;
    }

    public final QualifiedSchedulers getPersistence() {
        Object obj = this.persistenceLazy;
        if (obj instanceof tr3) {
            synchronized (obj) {
                obj = this.persistenceLazy;
                if (obj instanceof tr3) {
                    CameraCallback provideSchedulers = ((CameraKitAssets) this.component).schedulersProvider();
                    AbstractFeature featureAttributes = ((CameraKitAssets) this.component).featureAttributes();
                    ol5.i(provideSchedulers, "qualifiedSchedulers");
                    ol5.i(featureAttributes, "attributedFeature");
                    obj = ((ScheduledExecutor) provideSchedulers).scheduleFor(featureAttributes, "PersistenceComponent");
                    this.persistenceLazy = xf3.a(this.persistenceLazy, obj);
                }
            }
        }
        return (QualifiedSchedulers) obj;
    }

    public PersistenceHolder(LensCallback3 persistenceComponentLens, Long l) {
        super();
        this.component = persistenceComponentLens;
        this.sessionId = l;
    }
}
