package app.lens;

import com.belrorix.camerakit.internal.FlowableFromSource;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.concurrent.TimeUnit;

public final class EventSourceMapper<T, R> implements xn5 {
    public final FlowableFromSource source;

    @Override
    public Object a(Object o) {
        BaseSession it = (BaseSession) o;
        ty6 observable;
        ol5.i(it, "");
        if (it instanceof RestoreAction) {
            Repository repository = source.source.repository;
            LensId lensId = ((RestoreAction) it).restoreId;
            gm1 stored = ((PersistenceRepository) repository).load(lensId);
            RestoreResultMapper mapper = new RestoreResultMapper<>(it);
            observable = new MappedSingle<>(stored, mapper).z();
        } else {
            if (!(it instanceof SaveAction)) {
                throw new UnknownResultException();
            }
            LensRepositoryBroadcaster broadcaster = source.source;
            Repository repository = broadcaster.repository;
            SaveAction saveAction = (SaveAction) it;
            LensId lensId = saveAction.id;
            byte[] data = saveAction.data;
            broadcaster.clock.now(TimeUnit.MILLISECONDS);
            PersistenceRepository persistence = (PersistenceRepository) repository;
            persistence.getClass();
            ol5.i(lensId, "");
            ol5.i(data, "data");
            wl1 write = wl1.b(new PersistWriteAction(persistence, lensId, data)).c(persistence.schedulers.io());
            ol5.g(write, "Completable\n            \u2026qualifiedSchedulers.io())");
            observable = OperationTracing.traced(write, "SharedPreferencesPersistenceRepository", "write", null, 4, null).j(SavedState.INSTANCE).z();
        }

        return observable;
    }

    public EventSourceMapper(FlowableFromSource source) {
        this.source = source;
    }

}
