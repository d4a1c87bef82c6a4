/*
 * Holds the carousel's inputs and lazily builds, then caches, the objects derived from them:
 * feature-flag booleans and streams, the carousel source, the lens model, the container view
 * stream and the builder schedulers. Each cached getter uses double-checked locking on a volatile
 * slot that starts as an EmptyHolder. The first caller computes the value under that sentinel's
 * monitor, and later callers read it without locking. getCarouselSource and getLensModel call the
 * flag getters while building, so the flags are computed on demand and then shared. Camera-scope
 * services come from componentProvider, cast to CameraComponent on each call.
 */
package app.lens;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.i91;
import com.belrorix.camerakit.internal.m42;
import com.belrorix.camerakit.internal.ne4;

import java.util.Set;

import scope.ContextScope;

public final class CarouselComponent extends AbstractCarouselPresenter {
    // Lazily computed values; an EmptyHolder marks a slot that has not been computed yet.
    public volatile Object switchScheduleCache = new EmptyHolder();
    /**
     * Each slot gets its own EmptyHolder, and that object is also the monitor its getter locks on,
     * so slots initialize independently of each other.
     */
    public volatile Object bundledLensesCache = new EmptyHolder();
    public volatile Object lensModelCache = new EmptyHolder();
    public volatile Object leftCarouselCache = new EmptyHolder();
    public volatile Object fakeItemsCache = new EmptyHolder();
    public volatile Object blueBadgesCache = new EmptyHolder();
    public volatile Object itemDebugOverlayCache = new EmptyHolder();
    public volatile Object carouselSourceCache = new EmptyHolder();
    public volatile Object lensesStreamCache = new EmptyHolder();
    public volatile Object viewStubCache = new EmptyHolder();
    public volatile Object cameraOpenerCache = new EmptyHolder();
    public volatile Object sessionCache = new EmptyHolder();
    public volatile Object viewGroupCache = new EmptyHolder();
    public volatile Object routerCache = new EmptyHolder();
    public volatile Object carouselBuilderCache = new EmptyHolder();
    /**
     * Every getter that reaches the camera scope casts this to CameraComponent, so any other
     * ExtraMarker implementation fails with ClassCastException at the first such call.
     */
    public final ExtraMarker componentProvider;
    public final BitmojiLensInteractor lensInteractor;
    public final SessionProvider sessionTracker;
    /**
     * Unboxed by isBundledLensesEnabled and isFakeItemsEnabled, so a null here throws
     * NullPointerException when either of them first computes its value.
     */
    public final Boolean isInAppMode;
    /**
     * Unboxed by isFakeItemsEnabled; a null fails there on first computation.
     */
    public final Boolean isPreviewMode;
    public final ObservableStream<Double> scaleFactor;
    public final ObservableStream<ListTransform> layoutProvider;
    public final ObservableStream<i91> itemProvider;
    public final ContentSourceFactory carouselFactory;
    public final ObservableStream<m42> configProvider;
    public final ItemsProvider cameraController;
    public final ObservableStream<StateStream> viewProvider;
    public final Boolean isTablet;
    public final ObservableStream<AbstractBuilder> lensProvider;
    public final ObservableStream<Rectangle> stateProvider;
    public final NavigationPolicy navigationPolicy;
    public final ObservableStream<Boolean> isCarouselEnabled;
    public final ObservableStream<Boolean> isAnimated;
    public final ObservableStream<Boolean> isAutoScroll;
    public final Boolean isTestMode;
    public final ObservableStream<Integer> positionProvider;
    public final ObservableStream<Boolean> visibilityProvider;
    public final ObservableStream<Boolean> flagStream;
    public final Boolean optionFlag;
    public final LensContentDescriptionProvider contentDescriptionProvider;
    public final CarouselMarker carouselMarker;
    public final LensSettingsMarker lensSettings;
    /**
     * Its containerId decides what getViewGroupProvider builds; a null id yields an empty stream.
     */
    public final CarouselConfig layoutConfiguration;
    public final PresenterMarker presenterMarker;
    public final ObservableStream<Boolean> secondFlagStream;
    public final ObservableStream<ViewStub> viewStubProvider;
    public final ObservableStream<Boolean> thirdFlagStream;
    public final Set<? extends ParamFunction<? super AbstractCarouselPresenter, ? extends ViewStubBuilder<? extends ObservableSourceProvider, ? extends Supplier<? extends ObservableSourceProvider>>>> pluginFactories;

    /**
     * Only stores the arguments; nothing is computed here, so no configuration is read until a
     * getter first runs.
     */
    public CarouselComponent(ExtraMarker componentProvider, ObservableStream<StateStream> viewProvider, CarouselConfig layoutConfiguration, Boolean isTablet, Boolean isInAppMode, Boolean isPreviewMode, ObservableStream<AbstractBuilder> lensProvider, ObservableStream<Double> scaleFactor, ObservableStream<Rectangle> stateProvider, BitmojiLensInteractor lensInteractor, LensSettingsMarker lensSettings, NavigationPolicy navigationPolicy, PresenterMarker presenterMarker, ItemsProvider cameraController, ContentSourceFactory carouselFactory, ObservableStream<ViewStub> viewStubProvider, ObservableStream<ListTransform> layoutProvider, SessionProvider sessionTracker, LocationMarker location, ObservableStream<Boolean> isCarouselEnabled, ObservableStream<Boolean> secondFlagStream, CarouselMarker carouselMarker, ObservableStream<Boolean> flagStream, ObservableStream<Boolean> ignoredFlagStream, ObservableStream<Boolean> isAnimated, ObservableStream<Boolean> thirdFlagStream, ObservableStream<Boolean> isAutoScroll, ObservableStream<m42> configProvider, Boolean isTestMode, Boolean optionFlag, ObservableStream<i91> itemProvider, LensContentDescriptionProvider contentDescriptionProvider, ObservableStream<Integer> positionProvider, ObservableStream<Boolean> visibilityProvider, Set<? extends ParamFunction<? super AbstractCarouselPresenter, ? extends ViewStubBuilder<? extends ObservableSourceProvider, ? extends Supplier<? extends ObservableSourceProvider>>>> pluginFactories) {
        this.componentProvider = componentProvider;
        this.lensInteractor = lensInteractor;
        this.sessionTracker = sessionTracker;
        this.isInAppMode = isInAppMode;
        this.isPreviewMode = isPreviewMode;
        this.scaleFactor = scaleFactor;
        this.layoutProvider = layoutProvider;
        this.itemProvider = itemProvider;
        this.carouselFactory = carouselFactory;
        this.configProvider = configProvider;
        this.cameraController = cameraController;
        this.viewProvider = viewProvider;
        this.isTablet = isTablet;
        this.lensProvider = lensProvider;
        this.stateProvider = stateProvider;
        this.navigationPolicy = navigationPolicy;
        this.isCarouselEnabled = isCarouselEnabled;
        this.isAnimated = isAnimated;
        this.isAutoScroll = isAutoScroll;
        this.isTestMode = isTestMode;
        this.positionProvider = positionProvider;
        this.visibilityProvider = visibilityProvider;
        this.flagStream = flagStream;
        this.optionFlag = optionFlag;
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.carouselMarker = carouselMarker;
        this.lensSettings = lensSettings;
        this.layoutConfiguration = layoutConfiguration;
        this.presenterMarker = presenterMarker;
        this.secondFlagStream = secondFlagStream;
        this.viewStubProvider = viewStubProvider;
        this.thirdFlagStream = thirdFlagStream;
        this.pluginFactories = pluginFactories;
    }

    public final ObservableStream<Boolean> getBlueBadgesEnabled() {
        // Fast path: a single volatile read, and once the slot holds a real value the method
        // returns it without taking a lock.
        Object stableProperty = this.blueBadgesCache;
        if (stableProperty instanceof EmptyHolder) {
            // Locks on the sentinel just read and then reads the slot again, because another
            // thread may have filled it while this one waited; without the second check the stream
            // would be built twice.
            synchronized (stableProperty) {
                stableProperty = this.blueBadgesCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    // Builds a resolver over the configuration repository and caches the stream
                    // from observeEnabled for CAMERA_LENS_BLUE_BADGES, unlike the boolean getters
                    // below, which keep a single configuration read.
                    stableProperty = ResolverFactory.createFrom(configurationRepository, null, 1, null).observeEnabled(ne4.CAMERA_LENS_BLUE_BADGES);
                    // The value is written through ScopedProvider.checkRecursiveResult, which also
                    // receives the slot's current content; the volatile write makes it visible to
                    // readers on the fast path.
                    this.blueBadgesCache = ScopedProvider.checkRecursiveResult(this.blueBadgesCache, stableProperty);
                }
            }
        }
        return (ObservableStream) stableProperty;
    }

    /**
     * Same once-only, locked computation as getBlueBadgesEnabled, here observing the
     * CAMERA_CAROUSEL_ITEM_DEBUG_OVERLAY flag.
     */
    public final ObservableStream<Boolean> getItemDebugOverlayEnabled() {
        Object stableProperty = this.itemDebugOverlayCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.itemDebugOverlayCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    stableProperty = ResolverFactory.createFrom(configurationRepository, null, 1, null).observeEnabled(ne4.CAMERA_CAROUSEL_ITEM_DEBUG_OVERLAY);
                    this.itemDebugOverlayCache = ScopedProvider.checkRecursiveResult(this.itemDebugOverlayCache, stableProperty);
                }
            }
        }
        return (ObservableStream) stableProperty;
    }

    /**
     * Builds the carousel source once, from the stored streams, the camera-scope services and five
     * feature flags.
     */
    public final StreamTransformer<CarouselEvent, CarouselEvent> getCarouselSource() {
        Object stableProperty = this.carouselSourceCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.carouselSourceCache;
                if (stableProperty instanceof EmptyHolder) {
                    // Arguments are evaluated left to right, so isSwitchScheduleEnabled,
                    // isLeftCarouselSupported, isFakeItemsEnabled, getBlueBadgesEnabled and
                    // getItemDebugOverlayEnabled each run while this slot's lock is held. They
                    // lock their own sentinels, not this one. The three boolean flags go in as
                    // values fixed at their first computation.
                    stableProperty = CarouselFactories.createCarouselSource(isSwitchScheduleEnabled(), this.isTablet, isLeftCarouselSupported(), isFakeItemsEnabled(), getBlueBadgesEnabled(), getItemDebugOverlayEnabled(), ((CameraComponent) this.componentProvider).lensCoreDependency(), this.carouselFactory, ((CameraComponent) this.componentProvider).getStateStream(), this.lensProvider, this.stateProvider, ((CameraComponent) this.componentProvider).cameraConfigUnit(), this.navigationPolicy, this.sessionTracker, ((CameraComponent) this.componentProvider).attachmentConfig(), ((CameraComponent) this.componentProvider).getConfig(), ((CameraComponent) this.componentProvider).getExecutor(), this.isCarouselEnabled, this.isAnimated, this.isAutoScroll, this.isTestMode, this.positionProvider, this.visibilityProvider);
                    this.carouselSourceCache = ScopedProvider.checkRecursiveResult(this.carouselSourceCache, stableProperty);
                }
            }
        }
        return (StreamTransformer) stableProperty;
    }

    @Override
    public ParamFunction<Context, ContextScope> getContextFactory() {
        // Returns the CameraComponent field itself rather than a cached copy, so it reflects what
        // that field holds at call time.
        return ((CameraComponent) this.componentProvider).cameraContextProvider;
    }

    /**
     * Not cached: each call asks CameraComponent again, the same repository the flag getters read
     * on their first computation.
     */
    public ConfigurationRepository getConfigurationRepository() {
        return ((CameraComponent) this.componentProvider).attachmentConfig();
    }

    @Override
    public SchedulersProvider getConfig() {
        return ((CameraComponent) this.componentProvider).getConfig();
    }

    @Override
    public ObservableStream<CameraState> getStateStream() {
        return ((CameraComponent) this.componentProvider).getStateStream();
    }

    @Override
    public ConfigUnit getCameraConfigUnit() {
        return ((CameraComponent) this.componentProvider).cameraConfigUnit();
    }

    /**
     * Builds the lens model once. Like getCarouselSource, it calls isSwitchScheduleEnabled and
     * isBundledLensesEnabled while holding this slot's lock, so the model and the carousel source
     * see the same cached flag values.
     */
    @Override
    public OutputTransformer getLensModel() {
        Object stableProperty = this.lensModelCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.lensModelCache;
                if (stableProperty instanceof EmptyHolder) {
                    stableProperty = CarouselFactories.createLensModel(isSwitchScheduleEnabled(), this.isInAppMode, this.isPreviewMode, ((CameraComponent) this.componentProvider).lensCoreDependency(), ((CameraComponent) this.componentProvider).getExecutor(), ((CameraComponent) this.componentProvider).getConfig(), ((CameraComponent) this.componentProvider).getStateStream(), ((CameraComponent) this.componentProvider).lensCoreSignal(), ((CameraComponent) this.componentProvider).cameraConfigUnit(), this.scaleFactor, this.layoutProvider, this.itemProvider, this.carouselFactory, isBundledLensesEnabled(), ((CameraComponent) this.componentProvider).attachmentConfig(), this.configProvider, this.cameraController);
                    this.lensModelCache = ScopedProvider.checkRecursiveResult(this.lensModelCache, stableProperty);
                }
            }
        }
        return (OutputTransformer) stableProperty;
    }

    public final ObservableStream<ViewGroup> getViewGroupProvider() {
        Object stableProperty = this.viewGroupCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.viewGroupCache;
                if (stableProperty instanceof EmptyHolder) {
                    CarouselConfig layoutConfiguration = this.layoutConfiguration;
                    ObservableStream<StateStream> viewProvider = this.viewProvider;
                    Preconditions.checkParameter(layoutConfiguration, "layoutConfiguration");
                    Preconditions.checkParameter(viewProvider, "viewProvider");
                    // When an id is present, the view with that id is bound from viewProvider.
                    // replay(1).refCount() lets all subscribers share one upstream subscription,
                    // gives late subscribers the latest view group, and disconnects when the last
                    // subscriber leaves.
                    Number number = layoutConfiguration.containerId;
                    if (number != null) {
                        stableProperty = AsyncViews.bindView(number.intValue(), viewProvider).replay(1).refCount();
                    } else {
                        // With no container id, the cached stream is EmptyObservable.INSTANCE, so
                        // subscribers get no view group. This choice holds for the component's
                        // lifetime.
                        stableProperty = EmptyObservable.INSTANCE;
                        Preconditions.checkValue(stableProperty, "empty()");
                    }
                    this.viewGroupCache = ScopedProvider.checkRecursiveResult(this.viewGroupCache, stableProperty);
                }
            }
        }
        return (ObservableStream) stableProperty;
    }

    /**
     * True only when CAMERA_CAROUSEL_BUNDLED_LENSES is enabled and the component is not in app
     * mode; for example, flag on with isInAppMode true gives false. The configuration is read once
     * and the boolean is cached, so later flag changes are not seen.
     */
    public final boolean isBundledLensesEnabled() {
        Object stableProperty = this.bundledLensesCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.bundledLensesCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    boolean booleanValue = this.isInAppMode.booleanValue();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    stableProperty = Boolean.valueOf(configurationRepository.getConfiguration().isEnabled(ne4.CAMERA_CAROUSEL_BUNDLED_LENSES) && !booleanValue);
                    this.bundledLensesCache = ScopedProvider.checkRecursiveResult(this.bundledLensesCache, stableProperty);
                }
            }
        }
        return ((Boolean) stableProperty).booleanValue();
    }

    /**
     * True only when neither isInAppMode nor isPreviewMode is set and CAMERA_CAROUSEL_FAKE_ITEMS
     * is enabled. For example, in-app false, preview true and flag on make the tested condition
     * true and the result false. Cached after the first read, like the other boolean flags.
     */
    public final boolean isFakeItemsEnabled() {
        Object stableProperty = this.fakeItemsCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.fakeItemsCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    boolean booleanValue = this.isInAppMode.booleanValue();
                    boolean booleanValue2 = this.isPreviewMode.booleanValue();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    // The ternary maps a true condition to false, so the result is the negation of
                    // the disjunction.
                    stableProperty = Boolean.valueOf((booleanValue || booleanValue2 || !configurationRepository.getConfiguration().isEnabled(ne4.CAMERA_CAROUSEL_FAKE_ITEMS)) ? false : true);
                    this.fakeItemsCache = ScopedProvider.checkRecursiveResult(this.fakeItemsCache, stableProperty);
                }
            }
        }
        return ((Boolean) stableProperty).booleanValue();
    }

    /**
     * Reads CAMERA_CAROUSEL_SWITCH_SCHEDULE once; getCarouselSource and getLensModel both receive
     * this cached value.
     */
    public final boolean isSwitchScheduleEnabled() {
        Object stableProperty = this.switchScheduleCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.switchScheduleCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    stableProperty = Boolean.valueOf(configurationRepository.getConfiguration().isEnabled(ne4.CAMERA_CAROUSEL_SWITCH_SCHEDULE));
                    this.switchScheduleCache = ScopedProvider.checkRecursiveResult(this.switchScheduleCache, stableProperty);
                }
            }
        }
        return ((Boolean) stableProperty).booleanValue();
    }

    /**
     * Reads CAMERA_LEFT_CAROUSEL_SUPPORT once and caches it for getCarouselSource and any later
     * caller.
     */
    public final boolean isLeftCarouselSupported() {
        Object stableProperty = this.leftCarouselCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.leftCarouselCache;
                if (stableProperty instanceof EmptyHolder) {
                    ConfigurationRepository configurationRepository = ((CameraComponent) this.componentProvider).attachmentConfig();
                    Preconditions.checkParameter(configurationRepository, "configurationRepository");
                    stableProperty = Boolean.valueOf(configurationRepository.getConfiguration().isEnabled(ne4.CAMERA_LEFT_CAROUSEL_SUPPORT));
                    this.leftCarouselCache = ScopedProvider.checkRecursiveResult(this.leftCarouselCache, stableProperty);
                }
            }
        }
        return ((Boolean) stableProperty).booleanValue();
    }

    /**
     * Caches the schedulers obtained for the camera executor under the name "CarouselBuilder".
     */
    @Override
    public QualifiedSchedulers getCarouselBuilderCache() {
        Object stableProperty = this.carouselBuilderCache;
        if (stableProperty instanceof EmptyHolder) {
            synchronized (stableProperty) {
                stableProperty = this.carouselBuilderCache;
                if (stableProperty instanceof EmptyHolder) {
                    SchedulersProvider schedulersProvider = ((CameraComponent) this.componentProvider).getConfig();
                    hx0 attributedFeature = ((CameraComponent) this.componentProvider).getExecutor();
                    Preconditions.checkParameter(schedulersProvider, "schedulersProvider");
                    Preconditions.checkParameter(attributedFeature, "attributedFeature");
                    // The cast requires getConfig to return a DefaultSchedulersProvider; any other
                    // SchedulersProvider fails here with ClassCastException.
                    stableProperty = ((DefaultSchedulersProvider) schedulersProvider).scheduleFor(attributedFeature, "CarouselBuilder");
                    this.carouselBuilderCache = ScopedProvider.checkRecursiveResult(this.carouselBuilderCache, stableProperty);
                }
            }
        }
        return (QualifiedSchedulers) stableProperty;
    }

    @Override
    public SessionProvider getSessionProvider() {
        return this.sessionTracker;
    }

    /**
     * Returns the same hx0 that getCarouselBuilderCache and both builders receive, fetched again
     * on each call.
     */
    @Override
    public hx0 getNetworkClient() {
        return ((CameraComponent) this.componentProvider).getExecutor();
    }
}
