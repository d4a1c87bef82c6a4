package app.lens;

import android.os.Handler;

import com.looksery.sdk.LSCoreManagerWrapper;

import com.belrorix.camerakit.internal.AudioComponentProvider;
import com.belrorix.camerakit.internal.ComponentLookup;
import com.belrorix.camerakit.internal.CoreServiceProvider;
import com.belrorix.camerakit.internal.CoreServiceProvider2;
import com.belrorix.camerakit.internal.EffectComponentProvider;
import com.belrorix.camerakit.internal.LensCoreServiceProvider;
import com.belrorix.camerakit.internal.LensCoreServiceProvider2;
import com.belrorix.camerakit.internal.LensCoreServiceProvider3;
import com.belrorix.camerakit.internal.LensServiceProvider;
import com.belrorix.camerakit.internal.LensServiceProvider2;
import com.belrorix.camerakit.internal.MediaComponentProvider;
import com.belrorix.camerakit.internal.RenderComponentProvider;
import com.belrorix.camerakit.internal.RenderTargetComponentProvider;
import com.belrorix.camerakit.internal.SecondaryComponentProvider;
import com.belrorix.camerakit.internal.ServiceLocatorProvider;
import com.belrorix.camerakit.internal.ServiceLocatorProvider2;
import com.belrorix.camerakit.internal.ServiceLocatorProvider3;
import com.belrorix.camerakit.internal.ServiceLocatorProvider4;
import com.belrorix.camerakit.internal.ServiceLookup;
import com.belrorix.camerakit.internal.ServiceLookupProvider;
import com.belrorix.camerakit.internal.ServiceLookupSupplier;
import com.belrorix.camerakit.internal.ServiceLookupSupplier2;
import com.belrorix.camerakit.internal.ServiceLookupSupplier3;
import com.belrorix.camerakit.internal.ServiceLookupSupplier4;
import com.belrorix.camerakit.internal.ServiceProvider;
import com.belrorix.camerakit.internal.SessionComponentProvider;

import java.util.Objects;

public final class LensEngine implements CompositeListener {
    public static final LensCoreFactory DEFAULT_CONFIG = new LensCoreFactory();
    public volatile boolean started;
    public final PendingLensTasks engineHolder;
    public final DisposableGroup disposables;
    public final Clock2 clock;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final ValueConsumer2<UnitValue> taskQueueConsumer;
    public final ValueHolder cameraComponent;
    public final ValueHolder lensRegistryComponent;
    public final ValueHolder arComponent;
    public final ValueHolder renderComponent;
    public final ValueHolder sessionComponent;
    public final ValueHolder frameComponent;
    public final ValueHolder trackerComponent;
    public final ValueHolder assetComponent;
    public final ValueHolder gestureComponent;
    public final ValueHolder effectComponent;
    public final ValueHolder faceComponent;
    public final ValueHolder textureComponent;
    public final ValueHolder mediaComponent;
    public final ValueHolder audioComponent;
    public final ValueHolder shaderComponent;
    public final ValueHolder eventComponent;
    public final ValueHolder cacheComponent;
    public final ValueHolder networkComponent;
    public final ValueHolder inputComponent;
    public final ValueHolder analyticsComponent;
    public final ValueHolder renderTargetComponent;
    public final ValueHolder logComponent;
    public final ValueHolder engineComponent;

    public static final kn6 runWhenReady(LensEngine engine, ParamFunction work) {
        if (engine.started) {
            kn6 empty = bz6.b(cc5.b);
            Preconditions6.checkValue(empty, "Disposables.empty()");
            return empty;
        }
        return engine.runOnEngineThread(work);
    }

    @Override
    public void c() {
        boolean isStartCall = !started;
        started = true;

        if (isStartCall) {
            disposables.clear();
        }

        boolean alreadyInitialized = isStartCall && engineHolder.lazyHolder.isInitialized();
        PendingLensTasks engineHolder = this.engineHolder;

        if (alreadyInitialized) {
            CoreThreadHolder threadHolderWrapper = engineHolder.lazyHolder.getValue();
            {
                long expectedId = threadHolderWrapper.threadId;
                Thread currentThread = Thread.currentThread();
                Preconditions6.checkValue(currentThread, "currentThread()");
                if (expectedId != currentThread.getId()) {
                    Thread currentThread2 = Thread.currentThread();
                    Preconditions6.checkValue(currentThread2, "currentThread()");
                    throw new IllegalStateException("Called on a thread with id [" + currentThread2.getId() + "] while expecting id [" + threadHolderWrapper.threadId + "]");
                }
            }
            LSCoreManagerWrapper lsCoreManager = threadHolderWrapper.core;
            PendingLensTasks.drainPending(engineHolder, lsCoreManager);
            Objects.toString(lsCoreManager);
            lsCoreManager.release();
        }
    }

    public final kn6 runOnEngineThread(ParamFunction<? super LSCoreManagerWrapper, UnitValue> work) {
        Preconditions6.checkParameter(work, "work");
        PendingLensTasks engineHolder = this.engineHolder;
        {
            String str;
            Preconditions6.checkParameter(work, "work");
            kn6 disposable = null;
            if (engineHolder.ready && engineHolder.lazyHolder.isInitialized()) {
                CoreThreadHolder threadHolderWrapper = engineHolder.lazyHolder.getValue();
                Handler handler = threadHolderWrapper.handler;
                if (handler != null) {
                    ContentNotifier task = new ContentNotifier(threadHolderWrapper, work);
                    handler.post(task);
                    disposable = bz6.c(new RunnableCancelTask(task, threadHolderWrapper, work));
                }
                if (disposable != null) {
                    this.taskQueueConsumer.accept(UnitValue.INSTANCE);
                    return disposable;
                }
            }
            // Not ready yet: queue the work until the core is available.
            engineHolder.queue.add(work);
            str = "Disposables.fromAction {…ue.remove(work)\n        }";
            disposable = bz6.c(new QueueRemovalAction(engineHolder, work));
            Preconditions6.checkValue(disposable, str);
            this.taskQueueConsumer.accept(UnitValue.INSTANCE);
            return disposable;
        }
    }

    public LensEngine(
            MultiComponentFactory multiComponentFactory,
            Clock2 clock,
            EventCallback nativeExceptionHandler,
            QualifiedSchedulers qualifiedSchedulers,
            boolean lsCoreCreated,
            ValueConsumer2<UnitValue> coreTaskQueueUpdatedConsumer) {
        Preconditions6.checkParameter(multiComponentFactory, "multiComponentFactory");
        Preconditions6.checkParameter(clock, "clock");
        Preconditions6.checkParameter(nativeExceptionHandler, "nativeExceptionHandler");
        Preconditions6.checkParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameter(coreTaskQueueUpdatedConsumer, "coreTaskQueueUpdatedConsumer");
        this.clock = clock;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.taskQueueConsumer = coreTaskQueueUpdatedConsumer;
        Objects.toString(multiComponentFactory);
        this.engineHolder = new PendingLensTasks(this, multiComponentFactory, lsCoreCreated);
        this.disposables = new DisposableGroup();
        this.cameraComponent = LazyFactory.createLazyDefault(new CoreServiceProvider(this, multiComponentFactory));
        this.lensRegistryComponent = LazyFactory.createLazyDefault(new CoreServiceProvider2(this, multiComponentFactory));
        this.arComponent = LazyFactory.createLazyDefault(new ServiceLookupSupplier3(this, multiComponentFactory));
        this.renderComponent = LazyFactory.createLazyDefault(new RenderComponentProvider(this, multiComponentFactory));
        this.sessionComponent = LazyFactory.createLazyDefault(new SessionComponentProvider(this, multiComponentFactory));
        this.frameComponent = LazyFactory.createLazyDefault(new ServiceLocatorProvider4(this, multiComponentFactory));
        this.trackerComponent = LazyFactory.createLazyDefault(new ServiceLocatorProvider(this, multiComponentFactory));
        this.assetComponent = LazyFactory.createLazyDefault(new LensCoreServiceProvider2(this, multiComponentFactory));
        this.gestureComponent = LazyFactory.createLazyDefault(new LensServiceProvider(this, multiComponentFactory));
        this.effectComponent = LazyFactory.createLazyDefault(new EffectComponentProvider(this, multiComponentFactory));
        this.faceComponent = LazyFactory.createLazyDefault(new ServiceLookup(this, multiComponentFactory));
        this.textureComponent = LazyFactory.createLazyDefault(new ServiceLookupSupplier2(this, multiComponentFactory));
        this.mediaComponent = LazyFactory.createLazyDefault(new MediaComponentProvider(this, multiComponentFactory));
        this.audioComponent = LazyFactory.createLazyDefault(new AudioComponentProvider(this, multiComponentFactory));
        LazyFactory.createLazyDefault(new ServiceLocatorProvider2(this, multiComponentFactory));
        this.shaderComponent = LazyFactory.createLazyDefault(new ServiceLookupSupplier(this, multiComponentFactory));
        LazyFactory.createLazyDefault(new LensServiceProvider2(this, multiComponentFactory));
        this.eventComponent = LazyFactory.createLazyDefault(new LensCoreServiceProvider(this, multiComponentFactory));
        this.cacheComponent = LazyFactory.createLazyDefault(new LensCoreServiceProvider3(this, multiComponentFactory));
        this.networkComponent = LazyFactory.createLazyDefault(new ComponentLookup(this, multiComponentFactory));
        this.inputComponent = LazyFactory.createLazyDefault(new ServiceLocatorProvider3(this, multiComponentFactory));
        this.analyticsComponent = LazyFactory.createLazyDefault(new ServiceLookupProvider(this, multiComponentFactory));
        this.renderTargetComponent = LazyFactory.createLazyDefault(new RenderTargetComponentProvider(this, multiComponentFactory));
        LazyFactory.createLazyDefault(new SecondaryComponentProvider(this, multiComponentFactory));
        this.logComponent = LazyFactory.createLazyDefault(new ServiceProvider(this, multiComponentFactory));
        this.engineComponent = LazyFactory.createLazyDefault(new ServiceLookupSupplier4(this, multiComponentFactory));
    }

    public final LensEngine enqueueTask(ParamFunction<? super LSCoreManagerWrapper, UnitValue> work) {
        Preconditions6.checkParameter(work, "work");
        addDisposable(runOnEngineThread(work));
        return this;
    }

    public final Clock2 getClock() {
        return this.clock;
    }

    public final QualifiedSchedulers getQualifiedSchedulers() {
        return this.qualifiedSchedulers;
    }

    @Override
    public Marker11 getFrameComponent() {
        return (Marker11) this.frameComponent.getValue();
    }

    @Override
    public Marker22 getCameraComponent() {
        return (Marker22) this.cameraComponent.getValue();
    }

    @Override
    public LensOutputSource getInputComponent() {
        return (LensOutputSource) this.inputComponent.getValue();
    }

    @Override
    public PlaybackHandler getAudioComponent() {
        return (PlaybackHandler) this.audioComponent.getValue();
    }

    @Override
    public AssetComponent getAssetComponent() {
        return (AssetComponent) this.assetComponent.getValue();
    }

    @Override
    public ArComponent getArComponent() {
        return (ArComponent) this.arComponent.getValue();
    }

    @Override
    public FaceComponent getFaceComponent() {
        return (FaceComponent) this.faceComponent.getValue();
    }

    @Override
    public MarkerListener getTextureComponent() {
        return (MarkerListener) this.textureComponent.getValue();
    }

    @Override
    public Marker26 getShaderComponent() {
        return (Marker26) this.shaderComponent.getValue();
    }

    @Override
    public LensMarker8 getEffectComponent() {
        return (LensMarker8) this.effectComponent.getValue();
    }

    @Override
    public Marker39 getAnalyticsComponent() {
        return (Marker39) this.analyticsComponent.getValue();
    }

    @Override
    public CacheComponent getCacheComponent() {
        return (CacheComponent) this.cacheComponent.getValue();
    }

    @Override
    public MediaComponent getMediaComponent() {
        return (MediaComponent) this.mediaComponent.getValue();
    }

    @Override
    public NetworkComponent getNetworkComponent() {
        return (NetworkComponent) this.networkComponent.getValue();
    }

    @Override
    public SourceHolder2 getRenderComponent() {
        return (SourceHolder2) this.renderComponent.getValue();
    }

    @Override
    public LensObserver2 getSessionComponent() {
        return (LensObserver2) this.sessionComponent.getValue();
    }

    @Override
    public ProcessingSession getGestureComponent() {
        return (ProcessingSession) this.gestureComponent.getValue();
    }

    @Override
    public EventComponent getEventComponent() {
        return (EventComponent) this.eventComponent.getValue();
    }

    @Override
    public VolumeProvider getTrackerComponent() {
        return (VolumeProvider) this.trackerComponent.getValue();
    }

    @Override
    public EventMarker2 getRenderTargetComponent() {
        return (EventMarker2) this.renderTargetComponent.getValue();
    }

    public LensCallbacks getEngineComponent() {
        return (LensCallbacks) this.engineComponent.getValue();
    }

    @Override
    public boolean o() {
        return this.started;
    }

    public final LensEngine addDisposable(kn6 disposable) {
        Preconditions6.checkParameter(disposable,
                "disposable");
        this.disposables.add(disposable);
        return this;
    }
}
