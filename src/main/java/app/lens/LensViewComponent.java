package app.lens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import inflate.AsyncInflater;

public final class LensViewComponent extends LensLockerObservable {
    public final LensCallback dependencies;
    public volatile Object lockF = new EmptyHolder17();
    public volatile Object lockG = new EmptyHolder17();
    public volatile Object sessionStoreHolder = new EmptyHolder17();
    public final Observable2<View> viewProvider;
    public final Observable2<ViewGroup> viewGroupProvider;
    public final Observable2<ViewStub> viewStubProvider;

    @Override
    public LensEffectStore getLensConfig() {
        Object sessionStore = this.sessionStoreHolder;
        if (sessionStore instanceof EmptyHolder17) {
            synchronized (sessionStore) {
                Object it = this.sessionStoreHolder;
                if (it instanceof EmptyHolder17) {
                    LensCallback dependencies = this.dependencies;
                    SessionProvider2 lensLocker = ((CarouselComponent) dependencies).sessionTracker;
                    Storage configurationRepository = ((CarouselComponent) dependencies).getConfigurationRepository();
                    Preconditions6.checkNotNullParameter(lensLocker, "lensLocker");
                    Preconditions6.checkNotNullParameter(configurationRepository, "configurationRepository");
                    LensUnlockCoordinator coordinator = new LensUnlockCoordinator(lensLocker, configurationRepository, SystemClock2.instance);
                    Object checkRecursiveResult = ScopedProvider.checkRecursiveResult(this.sessionStoreHolder, coordinator);
                    this.sessionStoreHolder = checkRecursiveResult;
                    sessionStore = coordinator;
                } else {
                    sessionStore = it;
                }
            }
        }
        return (LensEffectStore) sessionStore;
    }

    public LensViewComponent(LensCallback dependencies, Observable2<ViewGroup> viewGroupProvider, Observable2<ViewStub> viewStubProvider, Observable2<View> viewProvider) {
        this.dependencies = dependencies;
        this.viewGroupProvider = viewGroupProvider;
        this.viewStubProvider = viewStubProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CameraCallback getConfig() {
        return ((CarouselComponent) this.dependencies).getConfig();
    }

    @Override
    public Observable2<ComponentEvent> getEvents() {
        return ((CarouselComponent) this.dependencies).getEvents();
    }

    @Override
    public SessionProvider2 getScheduler2() {
        return ((CarouselComponent) this.dependencies).sessionTracker;
    }

    @Override
    public ParamFunction<Context, AsyncInflater> getContextFactory() {
        return ((CarouselComponent) this.dependencies).getContextFactory();
    }

    @Override
    public com.belrorix.camerakit.internal.hx0 getNetworkClient() {
        return ((CarouselComponent) this.dependencies).getNetworkClient();
    }

    @Override
    public LensStorage getStorage() {
        return ((CarouselComponent) this.dependencies).getStorage();
    }
}
