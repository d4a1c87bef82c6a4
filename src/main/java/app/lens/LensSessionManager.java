package app.lens;

import com.belrorix.camerakit.internal.EmptySet;
import com.belrorix.camerakit.internal.EventMapperCreator;
import com.belrorix.camerakit.internal.ExceptionMapper;
import com.belrorix.camerakit.internal.FilterAppliedNotifier;
import com.belrorix.camerakit.internal.FilterLazyCreator;
import com.belrorix.camerakit.internal.LazyInitMode;
import com.belrorix.camerakit.internal.LensEventPublisher;
import com.belrorix.camerakit.internal.LensLifeCycleBinder;
import com.belrorix.camerakit.internal.LensStateMapper;
import com.belrorix.camerakit.internal.LifecycleExporter;
import com.belrorix.camerakit.internal.StateMapCreator;
import com.belrorix.camerakit.internal.StateMapWrapper;
import com.belrorix.camerakit.internal.StatePauser;
import com.belrorix.camerakit.internal.StateResumer;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LensSessionManager implements LensSession {

    public final LensEngine lensCore;
    public final ResourceResolver3 coreResourceManager;
    public final ObjectStore sessionStore;
    public final Integer lensGroupId;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final EventSink lensEventSink;
    public final ValueHolder3<BaseSavedState> lifecycleSubject;
    public final Lock lock;
    public final LazyValue lensFilterLazy;
    public final LazyValue lensEventsLazy;
    public final LazyValue lensStateLazy;
    public final LazyValue eventMapperLazy;
    public final LazyValue lensStateMapperLazy;
    public final LazyValue lensStateMapLazy;
    public final LazyValue lifecycleLazy;
    public Set<String> disabledLensIds;

    public LensSessionManager(LensEngine lensCore, ResourceResolver3 coreResourceManager, ObjectStore sessionStore,
                              Integer lensGroupId, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(coreResourceManager, "coreResourceManager");
        Preconditions6.checkNotNullParameter(sessionStore, "sessionStore");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.lensCore = lensCore;
        this.coreResourceManager = coreResourceManager;
        this.sessionStore = sessionStore;
        this.lensGroupId = lensGroupId;
        this.qualifiedSchedulers = qualifiedSchedulers;
        lensEventSink = new EventSink();
        final ValueHolder3<BaseSavedState> create = ValueHolder3.create();
        Preconditions6.checkNotNullExpressionValue(create, "BehaviorSubject.create<F\u2026icator.FilterLifecycle>()");
        this.lifecycleSubject = create;
        this.lock = new ReentrantLock();
        this.disabledLensIds = EmptySet.INSTANCE;
        final Disposable action = Disposables.fromAction(new DisposeTask(this));
        Preconditions6.checkNotNullExpressionValue(action, "Disposables.fromAction {\u2026nager.clearAndDispose() }");
        lensCore.addDisposable(action);
        lensCore.enqueueTask(new LensLifeCycleBinder(this));
        LazyInitMode mode = LazyInitMode.PUBLICATION;
        lensFilterLazy = LazyFactory.createLazy(mode, new FilterLazyCreator(this));
        lensEventsLazy = LazyFactory.createLazy(mode, new LensEventPublisher(this));
        LazyFactory.createLazy(mode, new StatePauser(this));
        LazyFactory.createLazy(mode, new StateResumer(this));
        lensStateLazy = LazyFactory.createLazy(mode, new StateMapCreator(this));
        eventMapperLazy = LazyFactory.createLazy(mode, new EventMapperCreator(this));
        lensStateMapperLazy = LazyFactory.createLazy(mode, new LensStateMapper(this));
        lensStateMapLazy = LazyFactory.createLazy(mode, new StateMapWrapper(this));
        LazyFactory.createLazy(mode, new ExceptionMapper(this));
        LazyFactory.createLazy(mode, new FilterAppliedNotifier(this));
        lifecycleLazy = LazyFactory.createLazyDefault(new LifecycleExporter(this));
    }

    public final boolean isActiveLens(OriginType lens) {
        BaseSavedState state = this.lifecycleSubject.getValue();
        if (state == null) {
            return false;
        }
        if (state instanceof TransitionState) {
            return Preconditions6.areEqual(((TransitionState) state).state, lens);
        }
        return false;
    }

    public static final void removeDisabledLensId(LensSessionManager manager, String lensId) {
        Lock lock = manager.lock;
        lock.lock();
        try {
            if (manager.disabledLensIds.contains(lensId)) {
                manager.disabledLensIds = SetUtils.minus(manager.disabledLensIds, lensId);
            }
        } finally {
            lock.unlock();
        }
    }

    public static final void replaceDisabledLensIds(LensSessionManager manager, Set<String> lensIds) {
        Lock lock = manager.lock;
        lock.lock();
        try {
            manager.disabledLensIds = lensIds;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public LensResolver<LensId, UnitValue> eventMapper() {
        return (LensResolver) eventMapperLazy.getValue();
    }

    @Override
    public LensResolver<LensId, UnitValue> lensStateMap() {
        return (LensResolver) lensStateMapLazy.getValue();
    }

    @Override
    public Observable2<BaseSavedState> lifecycle() {
        return (Observable2) lifecycleLazy.getValue();
    }

    @Override
    public LensResolver<LensId, UnitValue> lensState() {
        return (LensResolver) lensStateLazy.getValue();
    }

    @Override
    public LensResolver<List<FilterRequest>, List<FilterRequest>> lensEvents() {
        return (LensResolver) lensEventsLazy.getValue();
    }

    @Override
    public LensResolver<Object, Boolean> lensStateMapper() {
        return (LensResolver) lensStateMapperLazy.getValue();
    }

    @Override
    public LensResolver<FilterRequest, Boolean> lensFilter() {
        return (LensResolver) lensFilterLazy.getValue();
    }
}
