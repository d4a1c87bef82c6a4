/*
 * Builds and holds, one instance each, the objects a camera lens screen is assembled from:
 * attachable UI parts, flag streams, the camera use case, schedulers and the factory sets. The
 * constructor only stores what it is given. Each getter builds its object on first call, stores it
 * in a volatile field that starts as a LazySentinel, and returns that object on later calls.
 * Getters call one another while building, so one request can build a whole chain. Shared values
 * include the PublishSubject behind the control-appearance getters and the schedulers,
 * configurationFlag and explorer entry-point streams used by several builders.
 */
package app.lens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.internal.zq8;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import preview.CameraPreview;

public final class CameraComponent extends CameraControllerBase {
    /**
     * Filled on demand inside lensSourceAttachable with SwitchingProvider(this, 0) when still
     * null, then passed to the lens source factory. Being volatile, a provider written under that
     * method's lock is visible to threads that read the field without locking.
     */
    public volatile ValueProvider<Observable<Boolean>> lensSignalProvider;
    /**
     * Filled the same way by lensCollectionsAttachable with SwitchingProvider(this, 1), which then
     * wraps it in a km1 supplier. Nothing else in the shown code writes it.
     */
    public volatile ValueProvider<LensCollectionsComponent> lensCollectionsProvider;

    // Lazily initialised values; a LazySentinel marks a value that has not been created yet.
    public volatile Object cachedCameraUseCase = new LazySentinel();
    /**
     * Each field gets its own sentinel object, and the getters synchronize on that object.
     * Building one value therefore locks only that field. Once the field holds the real value,
     * later reads fail the instanceof test and skip the lock altogether.
     */
    public volatile Object cachedSchedulers = new LazySentinel();
    public volatile Object cachedCaptureSource = new LazySentinel();
    public volatile Object cachedControlAppearanceSubject = new LazySentinel();
    public volatile Object cachedExternalControlAppearance = new LazySentinel();
    public volatile Object cachedControlAppearance = new LazySentinel();
    public volatile Object cachedControlSignals = new LazySentinel();
    public volatile Object cachedEntryPointEnabled = new LazySentinel();
    public volatile Object cachedExplorerEntryPoint = new LazySentinel();
    public volatile Object cachedCustomActionsMap = new LazySentinel();
    public volatile Object cachedCustomActions = new LazySentinel();
    public volatile Object cachedDownloadScreenDimming = new LazySentinel();
    public volatile Object cachedDownloadAttachable = new LazySentinel();
    public volatile Object cachedMediaPickerAttachable = new LazySentinel();
    public volatile Object cachedAttachableP = new LazySentinel();
    public volatile Object cachedViewGroupAttachable = new LazySentinel();
    public volatile Object cachedExternalAttachable = new LazySentinel();
    public volatile Object cachedHideSignal = new LazySentinel();
    public volatile Object cachedCarouselComponent = new LazySentinel();
    public volatile Object cachedAttachableSet = new LazySentinel();
    public volatile Object cachedScanTrayEnabled = new LazySentinel();
    public volatile Object cachedLensOrientation = new LazySentinel();
    public volatile Object cachedTouchBlockedLenses = new LazySentinel();
    public volatile Object cachedRealtimeSignal = new LazySentinel();
    public volatile Object cachedReplyScreenEnabled = new LazySentinel();
    public volatile Object cachedCarouselSignal = new LazySentinel();
    public volatile Object cachedRootViewComponent = new LazySentinel();
    public volatile Object cachedCarouselControls = new LazySentinel();
    public volatile Object cachedLockedLensesSignal = new LazySentinel();
    public volatile Object cachedScanTrayComponent = new LazySentinel();
    public volatile Object cachedShareComponent = new LazySentinel();
    public volatile Object cachedMediaComponent = new LazySentinel();
    public volatile Object cachedSectionComponent = new LazySentinel();
    public volatile Object cachedSectionAttachable = new LazySentinel();
    public volatile Object cachedExplorerAttachable = new LazySentinel();
    public volatile Object cachedExplorerPreviews = new LazySentinel();
    public volatile Object cachedCameraTouchAttachable = new LazySentinel();
    public volatile Object cachedExplorerHideAttachable = new LazySentinel();
    public volatile Object cachedSearchComponent = new LazySentinel();
    public volatile Object cachedAutoStyleComponent = new LazySentinel();
    public volatile Object cachedPreviewComponent = new LazySentinel();
    public volatile Object cachedPreviewAttachable = new LazySentinel();
    public volatile Object cachedLayoutFlagsSignal = new LazySentinel();
    public volatile Object cachedLensScreenSignal = new LazySentinel();
    public volatile Object cachedScreenPresentation = new LazySentinel();
    public volatile Object cachedUnusedAttachableSet = new LazySentinel();
    public volatile Object cachedCarouselAttachable = new LazySentinel();
    public volatile Object cachedCameraComponent = new LazySentinel();
    public volatile Object cachedLensComponent = new LazySentinel();
    public volatile Object cachedCameraLensComponent = new LazySentinel();
    public volatile Object cachedCameraCoreComponent = new LazySentinel();
    public volatile Object cachedCameraActionComponent = new LazySentinel();
    public volatile Object cachedCameraLayoutComponent = new LazySentinel();
    public volatile Object cachedLensSourceComponent = new LazySentinel();

    /**
     * Declared as DependencyProvider, but each use in this class casts it to
     * ComponentDependencies. Any other implementation passed to the constructor fails with
     * ClassCastException on the first getter or pass-through that reads a service from it.
     */
    public final DependencyProvider componentDependencies;
    public final ParamFunction<Context, CameraPreview> viewFactory;
    public final ValueConsumer<zq8<LensItem, List<LensItem>, List<LensItem>>> lensItemsConsumer;
    public final BitmapSource bitmapSource;
    public final HxProvider hxProvider;
    public final CameraUseCase baseCameraUseCase;
    public final ParamFunction<? super CameraUseCase, ? extends CameraUseCase> cameraUseCaseWrapper;
    public final LensDownloadStatusProvider lensDownloadStatusProvider;
    public final Collection<? extends Attachable<? extends AttachState>> componentsCollection;
    public final LayoutConfiguration layoutConfiguration;
    /**
     * These Boolean fields are unboxed to boolean inside several builders, such as
     * lensSourceAttachable, isDefaultLayout, explorerEntryPointInCarouselEnabled and the
     * standard-controls factory. A null here throws NullPointerException at that point rather than
     * at construction.
     */
    public final Boolean isEntryDisabled;
    public final Observable<Boolean> visibilitySignal;
    public final Boolean isMinimalLayout;
    public final Boolean isCompactLayout;
    public final Boolean isExplorerLimited;
    public final Observable<Boolean> carouselHideSignal;
    public final Observable<ViewGroup> viewGroupProvider;
    public final CameraSession cameraSession;
    public final BackPressInteractor backPressInteractor;
    public final Observable<Double> cameraSizeProvider;
    public final Observable<ScreenZones> cameraScreenZones;
    public final Observable<Boolean> secondaryVisibilitySignal;
    public final Observable<UnitValue> unitValueStream;
    public final Observable<ViewStub> topViewStubProvider;
    public final Observable<ViewStub> bottomViewStubProvider;
    public final Observable<View> overlayViewProvider;
    public final ValueConsumer<ControlAppearance> externalControlAppearanceConsumer;
    public final MediaMetrics mediaMetrics;
    public final PreviewSettings previewSettings;
    public final Observable<BannerState> bannerStates;
    /**
     * lockedLensSignal casts this to DefaultLensLocker to call isActive, so that getter needs this
     * concrete type. touchBlockedLensesSignal only passes it on as a LensLocker.
     */
    public final LensLocker lensLocker;
    public final ShareHandler shareHandler;
    public final CameraLensSourceUseCase cameraLensSourceUseCase;
    public final CameraCaptureUseCase cameraCaptureUseCase;
    public final CustomActionUseCase customActionUseCase;
    public final Observable<Boolean> carouselVisibilitySignal;
    public final Observable<Boolean> explorerButtonHideSignal;
    public final Observable<Boolean> explorerHintHideSignal;
    public final Observable<com.belrorix.camerakit.internal.i91> featureStateStream;
    public final Observable<Integer> cameraRatioProvider;
    public final StreamTransformer<StateStream, StateStream> lensMetaProvider;
    public final Boolean captureOptionEnabled;
    public final Boolean previewOptionEnabled;
    public final Boolean overlayOptionEnabled;
    public final Boolean mirrorOptionEnabled;
    public final Observable<com.belrorix.camerakit.internal.m42> cameraMediaStream;
    public final Boolean isExplorerEntryHidden;
    public final Observable<Boolean> mediaPickerInsteadOfImagePicker;
    public final CarouselDownloadStatesSettings carouselDownloadStatesSettings;
    public final MediaPickerConfiguration mediaPickerConfiguration;
    public final GalleryMediaPickerUseCase galleryMediaPickerUseCase;
    public final Map<AttachSlot, ? extends List<? extends AttachableEntry<? extends AttachState, ? extends Attachable<? extends AttachState>>>> attachablesBySlot;
    public final CollectionsConfiguration collectionsConfiguration;
    public final CollectionsTracker collectionsTracker;
    public final Observable<ViewStub> collectionsViewStubProvider;
    public final Observable<Boolean> collectionsEnabledSignal;
    public final ScreenPresenter screenPresenter;
    public final Observable<Boolean> lensPickerSignal;
    public final Observable<View> cameraOverlayView;
    public final Observable<Boolean> cameraOverlayFlag;
    public final Boolean cameraDisplayEnabled;
    public final Observable<ViewStub> auxiliaryViewStubProvider;
    public final Boolean cameraOverlayEnabled;
    public final CaptureHandler captureHandler;
    public final Observable<Boolean> explorerVisibilitySignal;
    public final ValueConsumer<UnitValue> unitValueConsumer;
    public final ParamFunction<? super ScreenEvent, ? extends ScreenResult> lensOverlayBuilder;
    public final Observable<Boolean> lockIndicatorSignal;
    public final LensNavigator lensNavigator;
    public final Boolean zoomControlEnabled;
    public final String userAgent;
    public final HintSource hintSource;
    public final Observable<ViewStub> explorerButtonViewStubProvider;
    public final Observable<Boolean> explorerEnabledSignal;
    public final Boolean isOverlayLayout;
    public final Boolean isStandaloneLayout;
    public final Observable<ViewStub> scanViewStubProvider;
    public final Observable<Boolean> scanHideSignal;
    public final ScanTrayConfiguration scanTrayConfiguration;
    public final ScanResultHandler scanResultHandler;
    public final Observable<Boolean> scanEnabledSignal;
    public final Observable<Boolean> lensSourceButtonSignal;
    public final Observable<ViewStub> lensSourceButtonViewStubProvider;
    public final CarouselConfiguration carouselConfiguration;
    public final Observable<Boolean> carouselEnabledSignal;
    public final Boolean isCarouselExpanded;
    public final CameraStateObserver cameraStateObserver;
    public final CameraSwitcher cameraSwitcher;
    public final Observable<ViewStub> carouselViewStubProvider;
    public final LayoutDelegate layoutDelegate;
    public final Observable<ViewStub> lensSourcePickerViewStubProvider;

    /**
     * Builds the lens source attachable through CameraComponentFactory from the layout flags, the
     * configuration flag, the lens source use case, the camera state observer and switcher, and
     * several view and enable streams. The result is kept in cachedCameraComponent.
     */
    public final Attachable<? extends AttachState> lensSourceAttachable() {
        Object result = cachedCameraComponent;
        if (result instanceof LazySentinel) {
            // Locks on the sentinel object just read, not on this, so threads building other
            // fields of this component are not held up.
            synchronized (result) {
                // The field is read again under the lock because another thread may have stored
                // the built value while this one waited for the monitor. Without this second
                // check, two threads could both build an instance. The cached getters below repeat
                // the same two-step check.
                result = cachedCameraComponent;
                if (result instanceof LazySentinel) {
                    // Unboxes the Boolean fields; a null isMinimalLayout or isCompactLayout throws
                    // NullPointerException here and leaves the field holding its sentinel.
                    boolean minimalLayout = isMinimalLayout;
                    boolean compactLayout = isCompactLayout;
                    // configurationFlag() is itself a cached getter, so this may build and store
                    // that flag first. Its own lock nests inside this one; Java monitors are
                    // reentrant, and the two fields use different sentinels.
                    ConfigurationFlag<Boolean> flag = configurationFlag();
                    CameraLensSourceUseCase lensSourceUseCase = cameraLensSourceUseCase;
                    CameraStateObserver stateObserver = cameraStateObserver;
                    CameraSwitcher switcher = cameraSwitcher;
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    ValueProvider<Observable<Boolean>> provider = lensSignalProvider;
                    // The provider is created lazily only if no earlier call set it. It is written
                    // under this getter's lock, and lensSignalProvider is not written anywhere
                    // else in the shown code.
                    if (provider == null) {
                        provider = new SwitchingProvider<>(this, 0);
                        lensSignalProvider = provider;
                    }
                    // The content loader comes from the shared dependencies. explorerEnabledSignal
                    // and carouselViewStubProvider are passed as stored, without transformation.
                    Object value = CameraComponentFactory.createLensSourceAttachable(this, minimalLayout, compactLayout,
                            flag, lensSourceUseCase, stateObserver, switcher, layoutConfiguration, provider,
                            carouselViewStubProvider, ((ComponentDependencies) componentDependencies).contentLoader,
                            explorerEnabledSignal);
                    // The built value and the field's current content go to
                    // ScopedProvider.checkRecursiveResult, and the field keeps whatever that
                    // returns. The local result is set to the built value, so this call returns
                    // what it just created.
                    cachedCameraComponent = ScopedProvider.checkRecursiveResult(cachedCameraComponent, value);
                    result = value;
                }
            }
        }
        // Unchecked cast from the Object field; the factory's return value must be an Attachable,
        // or this line throws ClassCastException.
        return (Attachable) result;
    }

    /**
     * Plain pass-through to the shared dependencies; nothing is cached, and each call repeats the
     * cast of componentDependencies.
     */
    public ContentLoader contentLoader() {
        return ((ComponentDependencies) componentDependencies).contentLoader;
    }

    public ConfigurationRepository configurationRepository() {
        return ((ComponentDependencies) componentDependencies).configurationRepository;
    }

    /**
     * Builds the camera use case once by handing the base use case and its wrapper function to
     * CameraComponentFactory, together with the lens core, lens repository, configuration
     * repository, content loader, download status provider, schedulers provider and attributed
     * feature. cameraUseCase(), captureAttachable and explorerHideSignalProvider all get this same
     * instance.
     */
    public CameraUseCase getCameraUseCase() {
        Object result = cachedCameraUseCase;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraUseCase;
                if (result instanceof LazySentinel) {
                    CameraUseCase baseCameraUseCase = this.baseCameraUseCase;
                    ParamFunction<? super CameraUseCase, ? extends CameraUseCase> cameraUseCaseWrapper = this.cameraUseCaseWrapper;
                    ComponentDependencies dependencies = (ComponentDependencies) this.componentDependencies;
                    Object value = CameraComponentFactory.createCameraUseCase(baseCameraUseCase, cameraUseCaseWrapper,
                            dependencies.lensCore, dependencies.lensRepository, dependencies.configurationRepository,
                            dependencies.contentLoader, lensDownloadStatusProvider, dependencies.schedulersProvider,
                            dependencies.attributedFeature);
                    cachedCameraUseCase = ScopedProvider.checkRecursiveResult(cachedCameraUseCase, value);
                    result = value;
                }
            }
        }
        return (CameraUseCase) result;
    }

    /**
     * Returns the same stream as lensCore(); both read the shared dependencies without caching.
     */
    public Observable<LensCore> getLensCore() {
        return ((ComponentDependencies) componentDependencies).lensCore;
    }

    /**
     * Returns the same repository as lensRepository().
     */
    public LensRepository getLensRepository() {
        return ((ComponentDependencies) componentDependencies).lensRepository;
    }

    /**
     * Result is cached in cachedRootViewComponent. Whether a hint part exists depends on
     * layoutConfiguration.hintContainerId.
     */
    public final Attachable<? extends AttachState> hintAttachable() {
        Object result = cachedRootViewComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedRootViewComponent;
                if (result instanceof LazySentinel) {
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    Observable<ViewGroup> viewGroupProvider = this.viewGroupProvider;
                    Number hintContainerId = layoutConfiguration.hintContainerId;
                    Object value;
                    // With an id such as 7, the container is looked up by that id inside the views
                    // from viewGroupProvider, and a HintBuilder wrapped in ComponentAttachable is
                    // cached. With a null id, the shared NoOpAttachable is cached instead, and the
                    // lookup never happens.
                    if (hintContainerId != null) {
                        int id = hintContainerId.intValue();
                        HintBuilder builder = new HintBuilder(this)
                                .withContainer(ContainerLookup.findById(id, viewGroupProvider));
                        // The trailing arguments (null, 4, null) are passed as given; the same
                        // shape is used by each ComponentAttachable built in this class.
                        value = new ComponentAttachable(this, builder, null, 4, null);
                    } else {
                        value = NoOpAttachable.INSTANCE;
                    }
                    cachedRootViewComponent = ScopedProvider.checkRecursiveResult(cachedRootViewComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Derives a Boolean stream from the lens core stream by composing it with
     * LockedLensTouchBlocker, which holds the lens locker. The result is cached in
     * cachedTouchBlockedLenses, so subscribers share one composed Observable.
     */
    public final Observable<Boolean> touchBlockedLensesSignal() {
        Object result = cachedTouchBlockedLenses;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedTouchBlockedLenses;
                if (result instanceof LazySentinel) {
                    Observable<LensCore> lensCore = ((ComponentDependencies) componentDependencies).lensCore;
                    LensLocker lensLocker = this.lensLocker;
                    Object value = lensCore.compose(new LockedLensTouchBlocker(lensLocker));
                    cachedTouchBlockedLenses = ScopedProvider.checkRecursiveResult(cachedTouchBlockedLenses, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Builds the carousel attachable from the carousel configuration and signals, the camera
     * lifecycle, the expanded flag, the lock indicator, the configuration repository, the
     * schedulers and the screen zones. controlsHiddenSignal() and schedulers() are cached getters
     * and may be built here under this lock first.
     */
    public final Attachable<? extends AttachState> carouselAttachable() {
        Object result = cachedCarouselAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCarouselAttachable;
                if (result instanceof LazySentinel) {
                    ComponentDependencies dependencies = (ComponentDependencies) componentDependencies;
                    Object value = CameraComponentFactory.createCarouselAttachable(this, layoutConfiguration,
                            viewGroupProvider, carouselConfiguration, carouselEnabledSignal, controlsHiddenSignal(),
                            dependencies.cameraLifecycle, isCarouselExpanded, lockIndicatorSignal,
                            dependencies.configurationRepository, schedulers(), cameraScreenZones);
                    cachedCarouselAttachable = ScopedProvider.checkRecursiveResult(cachedCarouselAttachable, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Wraps a UserAgentBuilder carrying the userAgent string in a ComponentAttachable. The result
     * is cached in cachedSectionComponent.
     */
    public final Attachable<? extends AttachState> userAgentAttachable() {
        Object result = cachedSectionComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedSectionComponent;
                if (result instanceof LazySentinel) {
                    String userAgent = this.userAgent;
                    ComponentAttachable attachable = new ComponentAttachable(this,
                            new UserAgentBuilder(this).withUserAgent(userAgent), null, 4, null);
                    cachedSectionComponent = ScopedProvider.checkRecursiveResult(cachedSectionComponent, attachable);
                    result = attachable;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Returns the four base attachable factories: download progress, media picker, controls, and
     * standard controls. Each is built lazily in its own cached field and then handed to rm.a. A
     * factory that is switched off is represented by EmptyAttachableFactory.INSTANCE rather than
     * left out, so the array passed on always has four elements.
     */
    public final Set<ParamFunction<AttachContext, AttachableEntry<? extends AttachState, ? extends Attachable<? extends AttachState>>>> baseAttachableFactories() {
        // Download progress factory, cached in cachedDownloadAttachable. It shares the constant
        // dimming stream with lensDownloadAttachable.
        Object download = cachedDownloadAttachable;
        if (download instanceof LazySentinel) {
            synchronized (download) {
                download = cachedDownloadAttachable;
                if (download instanceof LazySentinel) {
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    LensDownloadStatusProvider lensDownloadStatusProvider = this.lensDownloadStatusProvider;
                    Observable<Boolean> dimmingDisabled = lensDownloadScreenDimmingDisabled();
                    Number downloadProgressId = layoutConfiguration.downloadProgressId;
                    Object value;
                    // A download progress id in the layout enables the real factory; the ao1
                    // supplier gets the dimming stream, this component and the download status
                    // provider, is wrapped in wc4, and a SwitchableBuilder keyed on the same
                    // dimming stream wraps that. A null id selects the empty factory.
                    if (downloadProgressId != null) {
                        downloadProgressId.intValue();
                        com.belrorix.camerakit.internal.ao1 downloadSupplier = new com.belrorix.camerakit.internal.ao1(
                                dimmingDisabled, this, lensDownloadStatusProvider);
                        com.belrorix.camerakit.internal.wc4 wrappedSupplier = new com.belrorix.camerakit.internal.wc4(
                                downloadSupplier);
                        SwitchableBuilder builder = new SwitchableBuilder<>(dimmingDisabled, wrappedSupplier);
                        value = new AttachableFactory(builder);
                    } else {
                        value = (ParamFunction) EmptyAttachableFactory.INSTANCE;
                    }
                    cachedDownloadAttachable = ScopedProvider.checkRecursiveResult(cachedDownloadAttachable, value);
                    download = value;
                }
            }
        }
        ParamFunction downloadFactory = (ParamFunction) download;
        // Media picker factory, cached in cachedAttachableP. It depends on
        // mediaPickerAttachableBuilder(), which is built first if needed.
        Object mediaPicker = cachedAttachableP;
        if (mediaPicker instanceof LazySentinel) {
            synchronized (mediaPicker) {
                mediaPicker = cachedAttachableP;
                if (mediaPicker instanceof LazySentinel) {
                    MediaPickerAttachableBuilder builder = mediaPickerAttachableBuilder();
                    Object value;
                    // The builder is null whenever the media picker configuration is not an
                    // EnabledMediaPickerConfiguration; in that case the empty factory stands in
                    // for it.
                    if (builder != null) {
                        value = new AttachableFactory(builder);
                    } else {
                        value = (ParamFunction) EmptyAttachableFactory.INSTANCE;
                    }
                    cachedAttachableP = ScopedProvider.checkRecursiveResult(cachedAttachableP, value);
                    mediaPicker = value;
                }
            }
        }
        ParamFunction mediaPickerFactory = (ParamFunction) mediaPicker;
        // Controls factory go1, cached in cachedViewGroupAttachable. It gets both the external
        // appearance consumer and the shared appearance subject, together with screen zones, back
        // press handling, lifecycle and schedulers.
        Object controls = cachedViewGroupAttachable;
        if (controls instanceof LazySentinel) {
            synchronized (controls) {
                controls = cachedViewGroupAttachable;
                if (controls instanceof LazySentinel) {
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    Observable<ViewGroup> viewGroupProvider = this.viewGroupProvider;
                    ValueConsumer<ControlAppearance> externalConsumer = externalControlAppearanceConsumer;
                    EventSubject<ControlAppearance> appearanceSubject = controlAppearanceSubject();
                    Observable<ScreenZones> cameraScreenZones = this.cameraScreenZones;
                    BackPressInteractor backPressInteractor = this.backPressInteractor;
                    Observable<CameraLifecycleEvent> cameraLifecycle = ((ComponentDependencies) componentDependencies).cameraLifecycle;
                    QualifiedSchedulers schedulers = schedulers();
                    // The media picker builder passed to go1 may be null, by the same rule as the
                    // media picker factory above.
                    MediaPickerAttachableBuilder mediaPickerBuilder = mediaPickerAttachableBuilder();
                    com.belrorix.camerakit.internal.go1 value = new com.belrorix.camerakit.internal.go1(layoutConfiguration,
                            mediaPickerBuilder, this, viewGroupProvider, cameraScreenZones, backPressInteractor,
                            externalConsumer, appearanceSubject, cameraLifecycle, schedulers);
                    cachedViewGroupAttachable = ScopedProvider.checkRecursiveResult(cachedViewGroupAttachable, value);
                    controls = value;
                }
            }
        }
        ParamFunction controlsFactory = (ParamFunction) controls;
        // Standard controls factory, cached in cachedExternalAttachable.
        Object standardControls = cachedExternalAttachable;
        if (standardControls instanceof LazySentinel) {
            synchronized (standardControls) {
                standardControls = cachedExternalAttachable;
                if (standardControls instanceof LazySentinel) {
                    boolean entryDisabled = isEntryDisabled;
                    Object value;
                    // Unboxes isEntryDisabled. true selects the empty factory; false builds a
                    // StandardControlsBuilder over this component.
                    if (entryDisabled) {
                        value = (ParamFunction) EmptyAttachableFactory.INSTANCE;
                    } else {
                        StandardControlsBuilder builder = new StandardControlsBuilder(this);
                        value = new AttachableFactory(builder);
                    }
                    cachedExternalAttachable = ScopedProvider.checkRecursiveResult(cachedExternalAttachable, value);
                    standardControls = value;
                }
            }
        }
        ParamFunction standardControlsFactory = (ParamFunction) standardControls;
        // The four factories go to rm.a in this fixed order with a count of 4. The factories are
        // cached, but the value rm.a returns is produced anew on each call of this method.
        return com.belrorix.camerakit.internal.rm.a(4,
                new Object[]{downloadFactory, mediaPickerFactory, controlsFactory, standardControlsFactory});
    }

    /**
     * A single-value stream of FALSE, built once. Both the download factory in
     * baseAttachableFactories and lensDownloadAttachable receive this same instance as their
     * dimming switch.
     */
    public final Observable<Boolean> lensDownloadScreenDimmingDisabled() {
        Object result = cachedDownloadScreenDimming;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedDownloadScreenDimming;
                if (result instanceof LazySentinel) {
                    Object value = Observable.just(Boolean.FALSE);
                    cachedDownloadScreenDimming = ScopedProvider.checkRecursiveResult(cachedDownloadScreenDimming, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Reads the LENSES_BUTTON_ON_REPLY_SCREEN_ENABLED boolean from the configuration repository's
     * default view. The chain applies M(1L) and cache(). Only the resulting Observable is stored,
     * so later callers share it instead of starting a new lookup chain.
     */
    public final Observable<Boolean> lensesButtonOnReplyScreenEnabled() {
        Object result = cachedReplyScreenEnabled;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedReplyScreenEnabled;
                if (result instanceof LazySentinel) {
                    ConfigurationRepository configurationRepository = ((ComponentDependencies) componentDependencies).configurationRepository;
                    Object value = ConfigurationRepositories.observeDefault(configurationRepository, null, 1, null)
                            .getBoolean(com.belrorix.camerakit.internal.ne4.LENSES_BUTTON_ON_REPLY_SCREEN_ENABLED).M(1L)
                            .cache();
                    cachedReplyScreenEnabled = ScopedProvider.checkRecursiveResult(cachedReplyScreenEnabled, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Builds the configuration flag from the configuration repository through
     * CameraComponentFactory.INSTANCE. The result is cached in cachedSearchComponent, and both
     * lensSourceAttachable and explorerButtonAttachable get this same flag object.
     */
    public final ConfigurationFlag<Boolean> configurationFlag() {
        Object result = cachedSearchComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedSearchComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.INSTANCE
                            .createConfigurationFlag(((ComponentDependencies) componentDependencies).configurationRepository);
                    cachedSearchComponent = ScopedProvider.checkRecursiveResult(cachedSearchComponent, value);
                    result = value;
                }
            }
        }
        return (ConfigurationFlag) result;
    }

    /**
     * Builds the explorer button from the layout, the shared explorer hide signal provider, the
     * hint source, the lens source use case, the configuration repository, the explorerLimited
     * flag, its view stub, the shared configuration flag and the explorer enable signal. The
     * result is cached in cachedAutoStyleComponent.
     */
    public final Attachable<? extends AttachState> explorerButtonAttachable() {
        Object result = cachedAutoStyleComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedAutoStyleComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createExplorerButtonAttachable(this, layoutConfiguration,
                            explorerHideSignalProvider(), hintSource, cameraLensSourceUseCase,
                            ((ComponentDependencies) componentDependencies).configurationRepository, isExplorerLimited,
                            explorerButtonViewStubProvider, configurationFlag(), explorerEnabledSignal);
                    cachedAutoStyleComponent = ScopedProvider.checkRecursiveResult(cachedAutoStyleComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Unlike the download factory, this builds one SwitchableAttachable directly. The yn1 supplier
     * gets the dimming stream, layout, this component, view group and download status provider,
     * and the switch is keyed on the same dimming stream. The result is cached in
     * cachedPreviewAttachable.
     */
    public final Attachable<? extends AttachState> lensDownloadAttachable() {
        Object result = cachedPreviewAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedPreviewAttachable;
                if (result instanceof LazySentinel) {
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    Observable<ViewGroup> viewGroupProvider = this.viewGroupProvider;
                    LensDownloadStatusProvider lensDownloadStatusProvider = this.lensDownloadStatusProvider;
                    Observable<Boolean> dimmingDisabled = lensDownloadScreenDimmingDisabled();
                    com.belrorix.camerakit.internal.yn1 supplier = new com.belrorix.camerakit.internal.yn1(dimmingDisabled,
                            layoutConfiguration, this, viewGroupProvider, lensDownloadStatusProvider);
                    SwitchableAttachable attachable = new SwitchableAttachable<>(dimmingDisabled, supplier);
                    cachedPreviewAttachable = ScopedProvider.checkRecursiveResult(cachedPreviewAttachable, attachable);
                    result = attachable;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Only the combined actions stream is cached, in cachedCustomActionsMap. The map around it is
     * produced by an.a on every call, with one key and one value.
     */
    public final Map<Integer, Observable<com.belrorix.camerakit.internal.il<CustomAction>>> customActionsMap() {
        // The fixed key under which the actions stream is placed; customActions later reads the
        // map's entries, not this key.
        Integer key = Integer.MAX_VALUE;
        Object result = cachedCustomActionsMap;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCustomActionsMap;
                if (result instanceof LazySentinel) {
                    Context context = ((ComponentDependencies) componentDependencies).context;
                    Observable<Boolean> entryPointEnabled = explorerEntryPointInCarouselEnabled();
                    Observable<Boolean> contentPreviewsEnabled = explorerContentPreviewsEnabled();
                    // Combines the carousel entry-point flag and the content-previews flag with an
                    // ExplorerActionsCombiner built from the context.
                    // explorerContentPreviewsEnabled itself depends on the entry-point stream, so
                    // the entry-point stream may already be cached before this line runs.
                    Object value = Observable.combineLatest(entryPointEnabled, contentPreviewsEnabled,
                            new ExplorerActionsCombiner<>(context));
                    cachedCustomActionsMap = ScopedProvider.checkRecursiveResult(cachedCustomActionsMap, value);
                    result = value;
                }
            }
        }
        Observable actions = (Observable) result;
        // Guards the map entry; the cached stream and the Integer.MAX_VALUE key are both passed
        // before the map is formed.
        EntryChecks.checkEntryNotNull(key, actions);
        return com.belrorix.camerakit.internal.an.a(1, new Object[]{key, actions});
    }

    /**
     * Wraps the shared appearance subject in HiddenObservable, so callers receive an Observable
     * rather than the subject itself. controlsHiddenSignal, scanVisibility,
     * explorerHideSignalProvider and lockedLensAttachable all read control appearance through this
     * one cached wrapper.
     */
    public final Observable<ControlAppearance> controlAppearance() {
        Object result = cachedControlAppearance;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedControlAppearance;
                if (result instanceof LazySentinel) {
                    EventSubject<ControlAppearance> appearanceSubject = controlAppearanceSubject();
                    HiddenObservable hidden = new HiddenObservable<>(appearanceSubject);
                    cachedControlAppearance = ScopedProvider.checkRecursiveResult(cachedControlAppearance, hidden);
                    result = hidden;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Same lookup shape as lensesButtonOnReplyScreenEnabled, but for the SCAN_TRAY_SCAN_ENABLED
     * key. The cached stream is passed into scanTrayAttachable.
     */
    public final Observable<Boolean> scanTrayScanEnabled() {
        Object result = cachedScanTrayEnabled;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedScanTrayEnabled;
                if (result instanceof LazySentinel) {
                    ConfigurationRepository configurationRepository = ((ComponentDependencies) componentDependencies).configurationRepository;
                    Object value = ConfigurationRepositories.observeDefault(configurationRepository, null, 1, null)
                            .getBoolean(com.belrorix.camerakit.internal.ne4.SCAN_TRAY_SCAN_ENABLED).M(1L).cache();
                    cachedScanTrayEnabled = ScopedProvider.checkRecursiveResult(cachedScanTrayEnabled, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Merges the base factories, the caller-supplied attachablesBySlot map and the lens
     * collections component into one cached set. Building it may first build
     * baseAttachableFactories' four factories and lensCollectionsComponent.
     */
    public final Set<ParamFunction<AttachContext, AttachableEntry<? extends AttachState, ? extends Attachable<? extends AttachState>>>> attachableFactories() {
        Object result = cachedAttachableSet;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedAttachableSet;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.INSTANCE.mergeAttachableFactories(baseAttachableFactories(),
                            attachablesBySlot, lensCollectionsComponent());
                    cachedAttachableSet = ScopedProvider.checkRecursiveResult(cachedAttachableSet, value);
                    result = value;
                }
            }
        }
        // The cached set is passed through rm.a on every call rather than returned directly.
        return com.belrorix.camerakit.internal.rm.a((Set) result);
    }

    /**
     * The one PublishSubject behind control appearance. controlAppearance wraps it for reading;
     * controlAppearanceConsumer and the go1 controls factory receive it for the writing side.
     * Because it is cached, all of them work on the same subject.
     */
    public final EventSubject<ControlAppearance> controlAppearanceSubject() {
        Object result = cachedControlAppearanceSubject;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedControlAppearanceSubject;
                if (result instanceof LazySentinel) {
                    Object value = new PublishSubject<>();
                    cachedControlAppearanceSubject = ScopedProvider.checkRecursiveResult(cachedControlAppearanceSubject, value);
                    result = value;
                }
            }
        }
        return (EventSubject) result;
    }

    /**
     * schedulersProvider() and schedulerSource() return the same uncached provider from the shared
     * dependencies; schedulers() derives its cached value from it.
     */
    @Override
    public SchedulersProvider schedulersProvider() {
        return ((ComponentDependencies) componentDependencies).schedulersProvider;
    }

    /**
     * Returns null, and caches that null, when the media picker configuration is not an
     * EnabledMediaPickerConfiguration. null is not an instance of LazySentinel, so later calls
     * return the cached null without rebuilding.
     */
    public final MediaPickerAttachableBuilder mediaPickerAttachableBuilder() {
        Object result = cachedMediaPickerAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedMediaPickerAttachable;
                if (result instanceof LazySentinel) {
                    Observable<Boolean> mediaPickerInsteadOfImagePicker = this.mediaPickerInsteadOfImagePicker;
                    Observable<Boolean> carouselHideSignal = this.carouselHideSignal;
                    MediaPickerConfiguration mediaPickerConfiguration = this.mediaPickerConfiguration;
                    GalleryMediaPickerUseCase galleryMediaPickerUseCase = this.galleryMediaPickerUseCase;
                    Object value;
                    // The enabled case builds an io1 supplier from this component, the
                    // configuration, the carousel hide signal, the picker-choice stream and the
                    // gallery use case, and wraps it in MediaPickerAttachableBuilder.
                    if (mediaPickerConfiguration instanceof EnabledMediaPickerConfiguration) {
                        com.belrorix.camerakit.internal.io1 mediaPickerSupplier = new com.belrorix.camerakit.internal.io1(this,
                                mediaPickerConfiguration, carouselHideSignal, mediaPickerInsteadOfImagePicker,
                                galleryMediaPickerUseCase);
                        value = new MediaPickerAttachableBuilder(mediaPickerSupplier);
                    } else {
                        value = null;
                    }
                    cachedMediaPickerAttachable = ScopedProvider.checkRecursiveResult(cachedMediaPickerAttachable, value);
                    result = value;
                }
            }
        }
        return (MediaPickerAttachableBuilder) result;
    }

    /**
     * cameraLifecycle() and lifecycle() return the same stream from the shared dependencies.
     */
    @Override
    public Observable<CameraLifecycleEvent> cameraLifecycle() {
        return ((ComponentDependencies) componentDependencies).cameraLifecycle;
    }

    /**
     * attributedFeature() and feature() return the same object; schedulers() also uses it to build
     * its attribution.
     */
    @Override
    public com.belrorix.camerakit.internal.hx0 attributedFeature() {
        return ((ComponentDependencies) componentDependencies).attributedFeature;
    }

    /**
     * Builds scan visibility from the control appearance stream, the configuration repository, and
     * the carousel and scan hide signals. The result is cached in cachedLensScreenSignal.
     * scanTrayAttachable is its consumer in the shown code.
     */
    public final Observable<Boolean> scanVisibility() {
        Object result = cachedLensScreenSignal;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedLensScreenSignal;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createScanVisibility(controlAppearance(),
                            ((ComponentDependencies) componentDependencies).configurationRepository, carouselHideSignal,
                            scanHideSignal);
                    cachedLensScreenSignal = ScopedProvider.checkRecursiveResult(cachedLensScreenSignal, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    @Override
    public com.belrorix.camerakit.internal.hx0 feature() {
        return ((ComponentDependencies) componentDependencies).attributedFeature;
    }

    /**
     * Wraps the lens collections provider in a km1 supplier inside a SupplierAttachable. Because
     * the attachable holds the provider rather than the component, building this does not by
     * itself build lensCollectionsComponent. The result is cached in cachedCameraLensComponent.
     */
    public final Attachable<? extends AttachState> lensCollectionsAttachable() {
        Object result = cachedCameraLensComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraLensComponent;
                if (result instanceof LazySentinel) {
                    ValueProvider<LensCollectionsComponent> provider = lensCollectionsProvider;
                    if (provider == null) {
                        provider = new SwitchingProvider<>(this, 1);
                        lensCollectionsProvider = provider;
                    }
                    com.belrorix.camerakit.internal.km1 collectionsSupplier = new com.belrorix.camerakit.internal.km1(provider);
                    Object value = new SupplierAttachable(collectionsSupplier);
                    cachedCameraLensComponent = ScopedProvider.checkRecursiveResult(cachedCameraLensComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Pairs the cached camera use case, building it if needed, with the capture use case. The
     * result is cached in cachedLensComponent.
     */
    public final Attachable<? extends AttachState> captureAttachable() {
        Object result = cachedLensComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedLensComponent;
                if (result instanceof LazySentinel) {
                    CameraUseCase cameraUseCase = getCameraUseCase();
                    CameraCaptureUseCase cameraCaptureUseCase = this.cameraCaptureUseCase;
                    CaptureAttachable attachable = new CaptureAttachable(cameraUseCase, cameraCaptureUseCase);
                    cachedLensComponent = ScopedProvider.checkRecursiveResult(cachedLensComponent, attachable);
                    result = attachable;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the custom actions attachable from the custom action use case, the hint source, the
     * content loader, the layout, the controls-hidden signal, the screen zones, the view group,
     * the context and the shared content-previews flag. The result is cached in
     * cachedCameraActionComponent.
     */
    public final Attachable<? extends AttachState> customActionsAttachable() {
        Object result = cachedCameraActionComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraActionComponent;
                if (result instanceof LazySentinel) {
                    ComponentDependencies dependencies = (ComponentDependencies) componentDependencies;
                    Object value = CameraComponentFactory.INSTANCE.createCustomActionsAttachable(this,
                            customActionUseCase, hintSource, dependencies.contentLoader, layoutConfiguration,
                            controlsHiddenSignal(), cameraScreenZones, viewGroupProvider, dependencies.context,
                            explorerContentPreviewsEnabled());
                    cachedCameraActionComponent = ScopedProvider.checkRecursiveResult(cachedCameraActionComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the explorer hint from the view group, screen zones, layout, the shared explorer hide
     * signal provider, the hint source, the configuration repository and the explorerLimited flag.
     * The result is cached in cachedPreviewComponent.
     */
    public final Attachable<? extends AttachState> explorerHintAttachable() {
        Object result = cachedPreviewComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedPreviewComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createExplorerHintAttachable(this, viewGroupProvider,
                            cameraScreenZones, layoutConfiguration, explorerHideSignalProvider(), hintSource,
                            ((ComponentDependencies) componentDependencies).configurationRepository, isExplorerLimited);
                    cachedPreviewComponent = ScopedProvider.checkRecursiveResult(cachedPreviewComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Passes the caller's layoutDelegate to the factory along with the custom action use case,
     * layout, view group, configuration repository and content-previews flag. The result is cached
     * in cachedCameraLayoutComponent.
     */
    public final Attachable<? extends AttachState> layoutDelegateAttachable() {
        Object result = cachedCameraLayoutComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraLayoutComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.INSTANCE.createLayoutDelegateAttachable(this,
                            customActionUseCase, layoutDelegate, layoutConfiguration, viewGroupProvider,
                            ((ComponentDependencies) componentDependencies).configurationRepository,
                            explorerContentPreviewsEnabled());
                    cachedCameraLayoutComponent = ScopedProvider.checkRecursiveResult(cachedCameraLayoutComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    @Override
    public Observable<CameraLifecycleEvent> lifecycle() {
        return ((ComponentDependencies) componentDependencies).cameraLifecycle;
    }

    /**
     * Builds a LensCoreControlsBuilder from the lens core stream, the appearance consumer and the
     * schedulers, wrapped in ComponentAttachable. The result is cached in
     * cachedCameraCoreComponent.
     */
    public final Attachable<? extends AttachState> lensControlsAttachable() {
        Object result = cachedCameraCoreComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraCoreComponent;
                if (result instanceof LazySentinel) {
                    Observable<LensCore> lensCore = ((ComponentDependencies) componentDependencies).lensCore;
                    // Uses the composite consumer, not the external one directly, so appearance
                    // values given to these controls go to both the external consumer and the ln1
                    // adapter over the shared subject.
                    ValueConsumer<ControlAppearance> appearanceConsumer = controlAppearanceConsumer();
                    QualifiedSchedulers schedulers = schedulers();
                    ComponentAttachable attachable = new ComponentAttachable(this,
                            new LensCoreControlsBuilder(lensCore, appearanceConsumer, schedulers), null, 4, null);
                    cachedCameraCoreComponent = ScopedProvider.checkRecursiveResult(cachedCameraCoreComponent, attachable);
                    result = attachable;
                }
            }
        }
        return (Attachable) result;
    }

    @Override
    public LensRepository lensRepository() {
        return ((ComponentDependencies) componentDependencies).lensRepository;
    }

    /**
     * Wraps the shared explorer hide signal provider in a HideSignalAttachable. The result is
     * cached in cachedExplorerHideAttachable.
     */
    public final Attachable<? extends AttachState> explorerHideAttachable() {
        Object result = cachedExplorerHideAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedExplorerHideAttachable;
                if (result instanceof LazySentinel) {
                    ExplorerHideSignalProvider hideSignalProvider = explorerHideSignalProvider();
                    HideSignalAttachable attachable = new HideSignalAttachable(hideSignalProvider);
                    cachedExplorerHideAttachable = ScopedProvider.checkRecursiveResult(cachedExplorerHideAttachable, attachable);
                    result = attachable;
                }
            }
        }
        return (Attachable) result;
    }

    @Override
    public Observable<LensCore> lensCore() {
        return ((ComponentDependencies) componentDependencies).lensCore;
    }

    /**
     * Builds the lens source picker only when layoutConfiguration.lensSourcePickerEnabled is set;
     * otherwise the shared NoOpAttachable is cached. The result is kept in
     * cachedLensSourceComponent.
     */
    public final Attachable<? extends AttachState> lensSourcePickerAttachable() {
        Object result = cachedLensSourceComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedLensSourceComponent;
                if (result instanceof LazySentinel) {
                    DependencyProvider dependencies = this.componentDependencies;
                    LensRepository lensRepository = ((ComponentDependencies) dependencies).lensRepository;
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    Observable<ViewStub> viewStubProvider = this.lensSourcePickerViewStubProvider;
                    CameraLensSourceUseCase lensSourceUseCase = cameraLensSourceUseCase;
                    Context context = ((ComponentDependencies) dependencies).context;
                    Object value;
                    if (layoutConfiguration.lensSourcePickerEnabled) {
                        LensSourceComponentBuilder builder = new LensSourceComponentBuilder();
                        // The parent is assigned directly and then again through parent(this). The
                        // casts on the returned builder steps require parent and viewStub to
                        // return LensSourceComponentBuilder instances, or they throw
                        // ClassCastException.
                        builder.parentComponent = this;
                        LensSourceComponentBuilderStep step = (LensSourceComponentBuilderStep) builder.parent(this);
                        // The component builder gets an empty lens signal and the DEFAULT source
                        // mode, not a live stream, before the view stub and lens repository are
                        // added.
                        Observable lensSignal = EmptyObservable.INSTANCE;
                        LensSourceComponentBuilder signalBuilder = (LensSourceComponentBuilder) step;
                        signalBuilder.lensSignal = lensSignal;
                        signalBuilder.lensSourceMode = LensSourceMode.DEFAULT;
                        LensSourceComponentBuilder stubBuilder = (LensSourceComponentBuilder) signalBuilder
                                .viewStub(viewStubProvider);
                        stubBuilder.lensRepository = lensRepository;
                        // The configured component builder, the lens source use case and the
                        // context go into LensSourceBuilder, which is wrapped in
                        // ComponentAttachable.
                        value = new ComponentAttachable(this,
                                new LensSourceBuilder(stubBuilder, lensSourceUseCase, context), null, 4, null);
                    } else {
                        value = NoOpAttachable.INSTANCE;
                    }
                    cachedLensSourceComponent = ScopedProvider.checkRecursiveResult(cachedLensSourceComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Derives schedulers attributed to this component: the literal "CameraComponent" is passed to
     * attributedFeature.a, and the result goes to forFeature on the provider. carouselAttachable,
     * baseAttachableFactories, lensControlsAttachable, tooltipAttachable,
     * explorerHideSignalProvider and scanTrayAttachable share this cached instance.
     */
    @Override
    public QualifiedSchedulers schedulers() {
        Object result = cachedSchedulers;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedSchedulers;
                if (result instanceof LazySentinel) {
                    DependencyProvider dependencies = this.componentDependencies;
                    SchedulersProvider schedulersProvider = ((ComponentDependencies) dependencies).schedulersProvider;
                    com.belrorix.camerakit.internal.hx0 attributedFeature = ((ComponentDependencies) dependencies).attributedFeature;
                    FeatureAttribution attribution = attributedFeature.a("CameraComponent");
                    // Casts the schedulers provider to DefaultSchedulersProvider, so a different
                    // provider type fails here with ClassCastException.
                    Object value = ((DefaultSchedulersProvider) schedulersProvider).forFeature(attribution);
                    cachedSchedulers = ScopedProvider.checkRecursiveResult(cachedSchedulers, value);
                    result = value;
                }
            }
        }
        return (QualifiedSchedulers) result;
    }

    /**
     * Builds the tooltip attachable from lensOverlayBuilder, isEntryDisabled, the camera lifecycle
     * and the schedulers. The result is cached in cachedCarouselControls.
     */
    public final Attachable<? extends AttachState> tooltipAttachable() {
        Object result = cachedCarouselControls;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCarouselControls;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createTooltipAttachable(this, lensOverlayBuilder,
                            isEntryDisabled, ((ComponentDependencies) componentDependencies).cameraLifecycle,
                            schedulers());
                    cachedCarouselControls = ScopedProvider.checkRecursiveResult(cachedCarouselControls, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the lens collections component from the collections configuration, layout, content
     * loader, view group, lens repository, collections tracker, the controls-hidden signal, its
     * view stub and enable signal. The result is cached in cachedCarouselComponent.
     * attachableFactories uses this instance.
     */
    public final LensCollectionsComponent lensCollectionsComponent() {
        Object result = cachedCarouselComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCarouselComponent;
                if (result instanceof LazySentinel) {
                    CameraComponentFactory factory = CameraComponentFactory.INSTANCE;
                    CollectionsConfiguration collectionsConfiguration = this.collectionsConfiguration;
                    LayoutConfiguration layoutConfiguration = this.layoutConfiguration;
                    DependencyProvider dependencies = this.componentDependencies;
                    Object value = factory.createLensCollectionsComponent(this, collectionsConfiguration,
                            layoutConfiguration, ((ComponentDependencies) dependencies).contentLoader,
                            viewGroupProvider, ((ComponentDependencies) dependencies).lensRepository,
                            collectionsTracker, controlsHiddenSignal(), collectionsViewStubProvider,
                            collectionsEnabledSignal);
                    cachedCarouselComponent = ScopedProvider.checkRecursiveResult(cachedCarouselComponent, value);
                    result = value;
                }
            }
        }
        return (LensCollectionsComponent) result;
    }

    /**
     * Combines the streams held as values in customActionsMap into one, and wraps that in a
     * CustomActionsSource cached in cachedCustomActions.
     */
    public final CustomActionsProvider customActions() {
        Object result = cachedCustomActions;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCustomActions;
                if (result instanceof LazySentinel) {
                    Map<Integer, Observable<com.belrorix.camerakit.internal.il<CustomAction>>> actionsById = customActionsMap();
                    // Takes the map's entries, maps each to its value with EntryValueMapper,
                    // filters them with zm1.m, collects them into a list, and merges the list with
                    // combineLatest and CustomActionsCombiner. The map is cast to qm, so it must
                    // be of that type.
                    Observable combined = Observable.combineLatest(SequenceOps.toList(SequenceOps.filter(
                            SequenceOps.map(CollectionOps.asSequence(
                                    ((com.belrorix.camerakit.internal.qm) actionsById).entrySet()),
                                    new EntryValueMapper<>()), com.belrorix.camerakit.internal.zm1.m)),
                            CustomActionsCombiner.INSTANCE);
                    CustomActionsSource source = new CustomActionsSource(combined);
                    cachedCustomActions = ScopedProvider.checkRecursiveResult(cachedCustomActions, source);
                    result = source;
                }
            }
        }
        return (CustomActionsProvider) result;
    }

    @Override
    public SchedulersProvider schedulerSource() {
        return ((ComponentDependencies) componentDependencies).schedulersProvider;
    }

    /**
     * Builds the explorer entry from the layout, screen zones, view group, explorerLimited flag,
     * the custom action use case, both explorer flag streams and the context. The result is cached
     * in cachedShareComponent.
     */
    public final Attachable<? extends AttachState> explorerEntryAttachable() {
        Object result = cachedShareComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedShareComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createExplorerEntryAttachable(this, layoutConfiguration,
                            cameraScreenZones, viewGroupProvider, isExplorerLimited, customActionUseCase,
                            explorerEntryPointInCarouselEnabled(), explorerContentPreviewsEnabled(),
                            ((ComponentDependencies) componentDependencies).context);
                    cachedShareComponent = ScopedProvider.checkRecursiveResult(cachedShareComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Starts from the lens locker's isActive stream and applies x0 with a LockedLensSignalMapper
     * holding the lens core stream and the locker. The result is cached in
     * cachedLockedLensesSignal and used by lockedLensAttachable.
     */
    public final Observable<Boolean> lockedLensSignal() {
        Object result = cachedLockedLensesSignal;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedLockedLensesSignal;
                if (result instanceof LazySentinel) {
                    Observable lensCore = ((ComponentDependencies) componentDependencies).lensCore;
                    LensLocker lensLocker = this.lensLocker;
                    Object value = ((DefaultLensLocker) lensLocker).isActive()
                            .x0(new LockedLensSignalMapper<>(lensCore, lensLocker));
                    cachedLockedLensesSignal = ScopedProvider.checkRecursiveResult(cachedLockedLensesSignal, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Builds one consumer that forwards to two targets: the external appearance consumer given to
     * the constructor, and the shared appearance subject reached through ln1 inside a
     * ConsumerAdapter. The result is cached in cachedExternalControlAppearance.
     */
    public final ValueConsumer<ControlAppearance> controlAppearanceConsumer() {
        Object result = cachedExternalControlAppearance;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedExternalControlAppearance;
                if (result instanceof LazySentinel) {
                    ValueConsumer<ControlAppearance> upstreamConsumer = externalControlAppearanceConsumer;
                    EventSubject<ControlAppearance> appearanceSubject = controlAppearanceSubject();
                    CompositeConsumers composite = CompositeConsumers.INSTANCE;
                    // The array has exactly two slots, in a fixed order: the external consumer
                    // first, then the subject adapter.
                    ValueConsumer[] consumers = new ValueConsumer[2];
                    consumers[0] = upstreamConsumer;
                    com.belrorix.camerakit.internal.ln1 subjectConsumer = new com.belrorix.camerakit.internal.ln1(appearanceSubject);
                    consumers[1] = new ConsumerAdapter(subjectConsumer);
                    Object value = composite.of(consumers);
                    cachedExternalControlAppearance = ScopedProvider.checkRecursiveResult(cachedExternalControlAppearance, value);
                    result = value;
                }
            }
        }
        return (ValueConsumer) result;
    }

    /**
     * Builds the zoom attachable from the layout, view group, camera size stream, lens repository,
     * lens navigator, screen zones and the zoomControlEnabled flag. The result is cached in
     * cachedMediaMetrics' neighbour field cachedMediaComponent.
     */
    public final Attachable<? extends AttachState> zoomAttachable() {
        Object result = cachedMediaComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedMediaComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createZoomAttachable(this, layoutConfiguration,
                            viewGroupProvider, cameraSizeProvider,
                            ((ComponentDependencies) componentDependencies).lensRepository, lensNavigator,
                            cameraScreenZones, zoomControlEnabled);
                    cachedMediaComponent = ScopedProvider.checkRecursiveResult(cachedMediaComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Derives the content-previews flag from the carousel entry-point stream. Each emitted value
     * goes through C0 with a ContentPreviewsSwitchMap. That switch map wraps a FlagSwitch over a
     * FlagMapper over a ContentPreviewsFlagLookup on the configuration repository. The result is
     * cached in cachedExplorerEntryPoint.
     */
    public final Observable<Boolean> explorerContentPreviewsEnabled() {
        Object result = cachedExplorerEntryPoint;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedExplorerEntryPoint;
                if (result instanceof LazySentinel) {
                    // Building this requires the entry-point stream, which is built and cached
                    // first if it does not exist yet. Its lock is taken while this getter's lock
                    // is held.
                    Observable<Boolean> entryPointEnabled = explorerEntryPointInCarouselEnabled();
                    ConfigurationRepository configurationRepository = ((ComponentDependencies) componentDependencies).configurationRepository;
                    ContentPreviewsFlagLookup flagLookup = new ContentPreviewsFlagLookup<>(configurationRepository);
                    FlagMapper flagMapper = new FlagMapper<>(flagLookup);
                    FlagSwitch flagSwitch = new FlagSwitch<>(flagMapper);
                    Object value = entryPointEnabled.C0(new ContentPreviewsSwitchMap<>(flagSwitch));
                    cachedExplorerEntryPoint = ScopedProvider.checkRecursiveResult(cachedExplorerEntryPoint, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Starts from one Boolean that is true only when the explorer entry is not hidden, entry is
     * not disabled and the layout is not compact. The value then passes through
     * EntryPointTransformer, d(1) and refCount(). The result is cached in cachedEntryPointEnabled.
     */
    public final Observable<Boolean> explorerEntryPointInCarouselEnabled() {
        Object result = cachedEntryPointEnabled;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedEntryPointEnabled;
                if (result instanceof LazySentinel) {
                    ConfigurationRepository configurationRepository = ((ComponentDependencies) componentDependencies).configurationRepository;
                    CameraLensSourceUseCase lensSourceUseCase = cameraLensSourceUseCase;
                    boolean explorerLimited = isExplorerLimited;
                    boolean entryDisabled = isEntryDisabled;
                    boolean compactLayout = isCompactLayout;
                    boolean explorerEntryHidden = isExplorerEntryHidden;
                    // For example, hidden=false, disabled=false and compact=true gives !(false ||
                    // false || true), so the chain starts from just(false). Only all three false
                    // yields true. All three Boolean fields are unboxed here, so none may be null.
                    Object value = Observable.just(!(explorerEntryHidden || entryDisabled || compactLayout))
                            .compose(new EntryPointTransformer(lensSourceUseCase, explorerLimited, configurationRepository))
                            .d(1)
                            .refCount();
                    cachedEntryPointEnabled = ScopedProvider.checkRecursiveResult(cachedEntryPointEnabled, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Builds the default hide signal provider from control appearance, the carousel,
     * explorer-button and explorer-hint hide signals, the camera state, the custom action use
     * case, the configuration repository and the system clock. The result is cached in
     * cachedControlSignals. The explorer button, hint, hide attachable and scan tray builders
     * share this instance.
     */
    public final ExplorerHideSignalProvider explorerHideSignalProvider() {
        Object result = cachedControlSignals;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedControlSignals;
                if (result instanceof LazySentinel) {
                    Observable<ControlAppearance> controlAppearance = controlAppearance();
                    Observable<Boolean> carouselHideSignal = this.carouselHideSignal;
                    Observable<Boolean> explorerButtonHideSignal = this.explorerButtonHideSignal;
                    Observable<Boolean> explorerHintHideSignal = this.explorerHintHideSignal;
                    CameraUseCase cameraUseCase = getCameraUseCase();
                    CustomActionUseCase customActionUseCase = this.customActionUseCase;
                    ConfigurationRepository configurationRepository = ((ComponentDependencies) componentDependencies).configurationRepository;
                    QualifiedSchedulers schedulers = schedulers();
                    // Camera state comes from the cached camera use case, observed on the default
                    // scheduler of this component's cached schedulers. Building this can trigger
                    // getCameraUseCase and schedulers first.
                    DefaultExplorerHideSignalProvider provider = new DefaultExplorerHideSignalProvider(controlAppearance,
                            carouselHideSignal, explorerButtonHideSignal, explorerHintHideSignal,
                            CameraUseCaseSignals.cameraState(cameraUseCase, schedulers.defaultScheduler()),
                            customActionUseCase, configurationRepository, SystemTime.INSTANCE);
                    cachedControlSignals = ScopedProvider.checkRecursiveResult(cachedControlSignals, provider);
                    result = provider;
                }
            }
        }
        return (ExplorerHideSignalProvider) result;
    }

    /**
     * Stores every argument in its field and does nothing else, so no cached value is built here.
     * Arguments are not checked; a missing value surfaces only when a getter first reads that
     * field.
     */
    public CameraComponent(DependencyProvider componentDependencies, ParamFunction<Context, CameraPreview> viewFactory,
            CameraUseCase baseCameraUseCase,
            ParamFunction<? super CameraUseCase, ? extends CameraUseCase> cameraUseCaseWrapper,
            Observable<ViewGroup> viewGroupProvider, Observable<View> cameraOverlayView,
            Observable<Boolean> cameraOverlayFlag, LayoutConfiguration layoutConfiguration, Boolean isEntryDisabled,
            Boolean isMinimalLayout, Boolean isCompactLayout, Boolean isExplorerLimited, Boolean isOverlayLayout,
            Boolean cameraDisplayEnabled, Boolean isCarouselExpanded, Boolean cameraOverlayEnabled,
            Observable<Boolean> visibilitySignal, Observable<Boolean> explorerButtonHideSignal,
            Observable<Boolean> explorerHintHideSignal, Observable<Boolean> carouselHideSignal,
            Observable<Boolean> carouselVisibilitySignal, Observable<Boolean> lockIndicatorSignal,
            Collection<? extends Attachable<? extends AttachState>> componentsCollection,
            Map<AttachSlot, ? extends List<? extends AttachableEntry<? extends AttachState, ? extends Attachable<? extends AttachState>>>> attachablesBySlot,
            Observable<Double> cameraSizeProvider, Observable<ScreenZones> cameraScreenZones,
            ValueConsumer<zq8<LensItem, List<LensItem>, List<LensItem>>> lensItemsConsumer,
            Observable<ViewStub> topViewStubProvider, Observable<ViewStub> bottomViewStubProvider,
            Observable<ViewStub> scanViewStubProvider, Observable<ViewStub> auxiliaryViewStubProvider,
            Observable<View> overlayViewProvider, Observable<Boolean> secondaryVisibilitySignal,
            Observable<Boolean> scanHideSignal, Observable<Integer> cameraRatioProvider,
            Observable<UnitValue> unitValueStream, String userAgent,
            ValueConsumer<ControlAppearance> externalControlAppearanceConsumer, CameraSession cameraSession,
            LayoutDelegate layoutDelegate, BackPressInteractor backPressInteractor,
            ParamFunction<? super ScreenEvent, ? extends ScreenResult> lensOverlayBuilder, MediaMetrics mediaMetrics,
            LensDownloadStatusProvider lensDownloadStatusProvider, LensNavigator lensNavigator,
            PreviewSettings previewSettings, Observable<BannerState> bannerStates, LensLocker lensLocker,
            Boolean zoomControlEnabled, ShareHandler shareHandler, HintSource hintSource,
            ScanTrayConfiguration scanTrayConfiguration, CameraLensSourceUseCase cameraLensSourceUseCase,
            CollectionsConfiguration collectionsConfiguration, CarouselConfiguration carouselConfiguration,
            CameraCaptureUseCase cameraCaptureUseCase, CustomActionUseCase customActionUseCase,
            CaptureHandler captureHandler, Observable<Boolean> carouselEnabledSignal,
            ScanResultHandler scanResultHandler, Observable<com.belrorix.camerakit.internal.i91> featureStateStream,
            CameraStateObserver cameraStateObserver, CameraSwitcher cameraSwitcher,
            Observable<ViewStub> carouselViewStubProvider, Observable<Boolean> explorerEnabledSignal,
            CollectionsTracker collectionsTracker, Observable<Boolean> scanEnabledSignal,
            Observable<ViewStub> explorerButtonViewStubProvider, Observable<ViewStub> lensSourcePickerViewStubProvider,
            Observable<ViewStub> collectionsViewStubProvider, Observable<Boolean> collectionsEnabledSignal,
            Observable<ViewStub> lensSourceButtonViewStubProvider, Observable<Boolean> lensSourceButtonSignal,
            StreamTransformer<StateStream, StateStream> lensMetaProvider, Boolean captureOptionEnabled,
            Boolean previewOptionEnabled, Boolean overlayOptionEnabled, Boolean isStandaloneLayout,
            Boolean isExplorerEntryHidden, Boolean mirrorOptionEnabled, Observable<Boolean> explorerVisibilitySignal,
            Observable<Boolean> lensPickerSignal, MediaPickerConfiguration mediaPickerConfiguration,
            Observable<com.belrorix.camerakit.internal.m42> cameraMediaStream, ValueConsumer<UnitValue> unitValueConsumer,
            BitmapSource bitmapSource, HxProvider hxProvider, ScreenPresenter screenPresenter,
            Observable<Boolean> mediaPickerInsteadOfImagePicker,
            CarouselDownloadStatesSettings carouselDownloadStatesSettings,
            GalleryMediaPickerUseCase galleryMediaPickerUseCase) {
        this.componentDependencies = componentDependencies;
        this.viewFactory = viewFactory;
        this.lensItemsConsumer = lensItemsConsumer;
        this.bitmapSource = bitmapSource;
        this.hxProvider = hxProvider;
        this.baseCameraUseCase = baseCameraUseCase;
        this.cameraUseCaseWrapper = cameraUseCaseWrapper;
        this.lensDownloadStatusProvider = lensDownloadStatusProvider;
        this.componentsCollection = componentsCollection;
        this.layoutConfiguration = layoutConfiguration;
        this.isEntryDisabled = isEntryDisabled;
        this.visibilitySignal = visibilitySignal;
        this.isMinimalLayout = isMinimalLayout;
        this.isCompactLayout = isCompactLayout;
        this.isExplorerLimited = isExplorerLimited;
        this.carouselHideSignal = carouselHideSignal;
        this.viewGroupProvider = viewGroupProvider;
        this.cameraSession = cameraSession;
        this.backPressInteractor = backPressInteractor;
        this.cameraSizeProvider = cameraSizeProvider;
        this.cameraScreenZones = cameraScreenZones;
        this.secondaryVisibilitySignal = secondaryVisibilitySignal;
        this.unitValueStream = unitValueStream;
        this.topViewStubProvider = topViewStubProvider;
        this.bottomViewStubProvider = bottomViewStubProvider;
        this.overlayViewProvider = overlayViewProvider;
        this.externalControlAppearanceConsumer = externalControlAppearanceConsumer;
        this.mediaMetrics = mediaMetrics;
        this.previewSettings = previewSettings;
        this.bannerStates = bannerStates;
        this.lensLocker = lensLocker;
        this.shareHandler = shareHandler;
        this.cameraLensSourceUseCase = cameraLensSourceUseCase;
        this.cameraCaptureUseCase = cameraCaptureUseCase;
        this.customActionUseCase = customActionUseCase;
        this.carouselVisibilitySignal = carouselVisibilitySignal;
        this.explorerButtonHideSignal = explorerButtonHideSignal;
        this.explorerHintHideSignal = explorerHintHideSignal;
        this.featureStateStream = featureStateStream;
        this.cameraRatioProvider = cameraRatioProvider;
        this.lensMetaProvider = lensMetaProvider;
        this.captureOptionEnabled = captureOptionEnabled;
        this.previewOptionEnabled = previewOptionEnabled;
        this.overlayOptionEnabled = overlayOptionEnabled;
        this.mirrorOptionEnabled = mirrorOptionEnabled;
        this.cameraMediaStream = cameraMediaStream;
        this.isExplorerEntryHidden = isExplorerEntryHidden;
        this.mediaPickerInsteadOfImagePicker = mediaPickerInsteadOfImagePicker;
        this.carouselDownloadStatesSettings = carouselDownloadStatesSettings;
        this.mediaPickerConfiguration = mediaPickerConfiguration;
        this.galleryMediaPickerUseCase = galleryMediaPickerUseCase;
        this.attachablesBySlot = attachablesBySlot;
        this.collectionsConfiguration = collectionsConfiguration;
        this.collectionsTracker = collectionsTracker;
        this.collectionsViewStubProvider = collectionsViewStubProvider;
        this.collectionsEnabledSignal = collectionsEnabledSignal;
        this.screenPresenter = screenPresenter;
        this.lensPickerSignal = lensPickerSignal;
        this.cameraOverlayView = cameraOverlayView;
        this.cameraOverlayFlag = cameraOverlayFlag;
        this.cameraDisplayEnabled = cameraDisplayEnabled;
        this.auxiliaryViewStubProvider = auxiliaryViewStubProvider;
        this.cameraOverlayEnabled = cameraOverlayEnabled;
        this.captureHandler = captureHandler;
        this.explorerVisibilitySignal = explorerVisibilitySignal;
        this.unitValueConsumer = unitValueConsumer;
        this.lensOverlayBuilder = lensOverlayBuilder;
        this.lockIndicatorSignal = lockIndicatorSignal;
        this.lensNavigator = lensNavigator;
        this.zoomControlEnabled = zoomControlEnabled;
        this.userAgent = userAgent;
        this.hintSource = hintSource;
        this.explorerButtonViewStubProvider = explorerButtonViewStubProvider;
        this.explorerEnabledSignal = explorerEnabledSignal;
        this.isOverlayLayout = isOverlayLayout;
        this.isStandaloneLayout = isStandaloneLayout;
        this.scanViewStubProvider = scanViewStubProvider;
        this.scanHideSignal = scanHideSignal;
        this.scanTrayConfiguration = scanTrayConfiguration;
        this.scanResultHandler = scanResultHandler;
        this.scanEnabledSignal = scanEnabledSignal;
        this.lensSourceButtonSignal = lensSourceButtonSignal;
        this.lensSourceButtonViewStubProvider = lensSourceButtonViewStubProvider;
        this.carouselConfiguration = carouselConfiguration;
        this.carouselEnabledSignal = carouselEnabledSignal;
        this.isCarouselExpanded = isCarouselExpanded;
        this.cameraStateObserver = cameraStateObserver;
        this.cameraSwitcher = cameraSwitcher;
        this.carouselViewStubProvider = carouselViewStubProvider;
        this.layoutDelegate = layoutDelegate;
        this.lensSourcePickerViewStubProvider = lensSourcePickerViewStubProvider;
    }

    /**
     * Returns the stored bitmap source unchanged.
     */
    public BitmapSource bitmapSource() {
        return bitmapSource;
    }

    /**
     * Builds the carousel hide attachable from the layout, screen zones, carousel hide signal and
     * view group. The result is cached in cachedSectionAttachable.
     */
    public final Attachable<? extends AttachState> carouselHideAttachable() {
        Object result = cachedSectionAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedSectionAttachable;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createCarouselHideAttachable(this, layoutConfiguration,
                            cameraScreenZones, carouselHideSignal, viewGroupProvider);
                    cachedSectionAttachable = ScopedProvider.checkRecursiveResult(cachedSectionAttachable, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Combines control appearance with the carousel hide signal through the factory. The result is
     * cached in cachedHideSignal. Carousel, custom actions, lens collections and lens source
     * button builders share this stream.
     */
    public final Observable<Boolean> controlsHiddenSignal() {
        Object result = cachedHideSignal;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedHideSignal;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createControlsHiddenSignal(controlAppearance(),
                            carouselHideSignal);
                    cachedHideSignal = ScopedProvider.checkRecursiveResult(cachedHideSignal, value);
                    result = value;
                }
            }
        }
        return (Observable) result;
    }

    /**
     * Builds the top bar from the layout and view group. The result is cached in
     * cachedExplorerAttachable.
     */
    public final Attachable<? extends AttachState> topBarAttachable() {
        Object result = cachedExplorerAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedExplorerAttachable;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createTopBarAttachable(this, layoutConfiguration,
                            viewGroupProvider);
                    cachedExplorerAttachable = ScopedProvider.checkRecursiveResult(cachedExplorerAttachable, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the bottom bar the same way as topBarAttachable. The result is cached in
     * cachedExplorerPreviews.
     */
    public final Attachable<? extends AttachState> bottomBarAttachable() {
        Object result = cachedExplorerPreviews;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedExplorerPreviews;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createBottomBarAttachable(this, layoutConfiguration,
                            viewGroupProvider);
                    cachedExplorerPreviews = ScopedProvider.checkRecursiveResult(cachedExplorerPreviews, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    // True when none of the layout flags is set.
    public final boolean isDefaultLayout() {
        // The result is stored as a boxed Boolean in cachedLayoutFlagsSignal. The six flags are
        // read only once, so later changes to them would not be seen; the fields are final in any
        // case.
        Object result = cachedLayoutFlagsSignal;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedLayoutFlagsSignal;
                if (result instanceof LazySentinel) {
                    boolean minimalLayout = isMinimalLayout;
                    boolean compactLayout = isCompactLayout;
                    boolean entryDisabled = isEntryDisabled;
                    boolean explorerLimited = isExplorerLimited;
                    boolean overlayLayout = isOverlayLayout;
                    boolean standaloneLayout = isStandaloneLayout;
                    // For example, all six false gives true; isOverlayLayout=true alone gives
                    // false. Each flag is unboxed, so a null one throws NullPointerException
                    // before anything is cached.
                    Object value = !minimalLayout && !compactLayout && !entryDisabled && !explorerLimited
                            && !overlayLayout && !standaloneLayout;
                    cachedLayoutFlagsSignal = ScopedProvider.checkRecursiveResult(cachedLayoutFlagsSignal, value);
                    result = value;
                }
            }
        }
        // The cached Boolean is unboxed back to the primitive return type.
        return (Boolean) result;
    }

    /**
     * viewFactory() and previewFactory() return the same stored function.
     */
    @Override
    public ParamFunction<Context, CameraPreview> viewFactory() {
        return viewFactory;
    }

    /**
     * Builds the scan tray from the default-layout test, the scan view stub, view group, scan
     * visibility, tray configuration, lens source use case, hint source, screen zones, scan result
     * handler, shared explorer hide signal provider, scan enable signal, schedulers and the
     * configured scan flag. The result is cached in cachedScreenPresentation.
     */
    public final Attachable<? extends AttachState> scanTrayAttachable() {
        Object result = cachedScreenPresentation;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedScreenPresentation;
                if (result instanceof LazySentinel) {
                    // Gathering these inputs may build isDefaultLayout, scanVisibility,
                    // explorerHideSignalProvider, schedulers and scanTrayScanEnabled in that
                    // order, each under its own lock nested inside this one.
                    boolean defaultLayout = isDefaultLayout();
                    Observable<ViewStub> scanViewStubProvider = this.scanViewStubProvider;
                    Observable<ViewGroup> viewGroupProvider = this.viewGroupProvider;
                    Observable<Boolean> scanVisibility = scanVisibility();
                    ScanTrayConfiguration scanTrayConfiguration = this.scanTrayConfiguration;
                    CameraLensSourceUseCase lensSourceUseCase = cameraLensSourceUseCase;
                    HintSource hintSource = this.hintSource;
                    Observable<ScreenZones> cameraScreenZones = this.cameraScreenZones;
                    ScanResultHandler scanResultHandler = this.scanResultHandler;
                    ExplorerHideSignalProvider hideSignalProvider = explorerHideSignalProvider();
                    Observable<Boolean> scanEnabledSignal = this.scanEnabledSignal;
                    QualifiedSchedulers schedulers = schedulers();
                    Observable<Boolean> scanTrayScanEnabled = scanTrayScanEnabled();
                    Object value = CameraComponentFactory.createScanTrayAttachable(this, defaultLayout,
                            scanViewStubProvider, viewGroupProvider, scanVisibility, scanTrayConfiguration,
                            lensSourceUseCase, hintSource, cameraScreenZones, scanResultHandler, hideSignalProvider,
                            scanEnabledSignal, schedulers, scanTrayScanEnabled);
                    cachedScreenPresentation = ScopedProvider.checkRecursiveResult(cachedScreenPresentation, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    @Override
    public ParamFunction<Context, CameraPreview> previewFactory() {
        return viewFactory;
    }

    /**
     * Delegates to getCameraUseCase, so it returns the cached, wrapped use case rather than the
     * base one passed to the constructor.
     */
    @Override
    public CameraUseCase cameraUseCase() {
        return getCameraUseCase();
    }

    /**
     * Builds the locked-lens attachable from the layout, screen zones, view group, control
     * appearance, lock indicator, the cached locked-lens signal and the explorerLimited flag. The
     * result is cached in cachedScanTrayComponent.
     */
    public final Attachable<? extends AttachState> lockedLensAttachable() {
        Object result = cachedScanTrayComponent;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedScanTrayComponent;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createLockedLensAttachable(this, layoutConfiguration,
                            cameraScreenZones, viewGroupProvider, controlAppearance(), lockIndicatorSignal,
                            lockedLensSignal(), isExplorerLimited);
                    cachedScanTrayComponent = ScopedProvider.checkRecursiveResult(cachedScanTrayComponent, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the lens source button from the lens source use case, its signal and view stub, and
     * the controls-hidden signal. The result is cached in cachedUnusedAttachableSet.
     */
    public final Attachable<? extends AttachState> lensSourceButtonAttachable() {
        Object result = cachedUnusedAttachableSet;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedUnusedAttachableSet;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createLensSourceButtonAttachable(this,
                            cameraLensSourceUseCase, lensSourceButtonSignal, lensSourceButtonViewStubProvider,
                            controlsHiddenSignal());
                    cachedUnusedAttachableSet = ScopedProvider.checkRecursiveResult(cachedUnusedAttachableSet, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }

    /**
     * Builds the root layout from the layout and view group. The result is cached in
     * cachedCameraTouchAttachable.
     */
    public final Attachable<? extends AttachState> rootLayoutAttachable() {
        Object result = cachedCameraTouchAttachable;
        if (result instanceof LazySentinel) {
            synchronized (result) {
                result = cachedCameraTouchAttachable;
                if (result instanceof LazySentinel) {
                    Object value = CameraComponentFactory.createRootLayoutAttachable(this, layoutConfiguration,
                            viewGroupProvider);
                    cachedCameraTouchAttachable = ScopedProvider.checkRecursiveResult(cachedCameraTouchAttachable, value);
                    result = value;
                }
            }
        }
        return (Attachable) result;
    }
}
