package app.lens;

import java.util.Collection;

import app.lens.kn6;
import app.lens.n21;
import app.lens.ol5;
import app.lens.pf3;
import app.lens.tr3;
import app.lens.ty6;
import app.lens.xf3;

public abstract class CameraControllerBase implements
        ExtraMarker,
        TouchDependencies,
        Marker43,
        AppComponent,
        LensMarker3,
        FilterMarker,
        CameraFeature,
        FeatureMarker,
        Listener2,
        CameraPlugin,
        UiStateMarker,
        CameraDependencies,
        Marker34,
        EmptyMarker4,
        Marker38,
        Marker48,
        Listener,
        EmptyMarker8,
        LensMarkerA,
        LensDependencies,
        ContextProvider,
        CarouselDependencies,
        LensUiCallbacks,
        Marker10,
        LensFeature,
        LensFeature2,
        LensConfigMarker,
        Labeled,
        LensSource
{
    static {
        new EmptyHolder21();
    }

    @Override
    public ty6<Object> getObservable() {
        CameraControllerComponent component = (CameraControllerComponent) this;
        ty6 cameraUseCase = CameraOutputs.observe(component.cameraUseCase().outputs());

        // Each binding is created once: the field holds a placeholder until the first
        // caller builds the value while holding the placeholder's lock.
        Object builders = component.builders;
        if (builders instanceof tr3) {
            synchronized (builders) {
                builders = component.builders;
                if (builders instanceof tr3) {
                    Collection componentsCollection = component.componentsCollection;
                    ol5.i(componentsCollection, "builders");
                    if (componentsCollection.isEmpty()) {
                        builders = SharedHolder2.INSTANCE;
                    } else {
                        ol5.i(componentsCollection, "builders");
                        builders = new CompositeBuilder(componentsCollection);
                    }
                    component.builders = xf3.a(component.builders, builders);
                }
            }
        }
        FeatureBinding builderBinding = (FeatureBinding) builders;

        Object cameraComponent = component.cameraComponentProvider;
        if (cameraComponent instanceof tr3) {
            synchronized (cameraComponent) {
                cameraComponent = component.cameraComponentProvider;
                if (cameraComponent instanceof tr3) {
                    cameraComponent = CameraComponentFactory.createCameraComponent(
                            component, component.getSchedulers(), component.layoutConfiguration,
                            component.isEntryDisabled, component.carouselSignalProvider, component.isFlagP,
                            component.isFlagQ, component.isFlagR, component.carouselHideSignal,
                            component.viewGroupProvider, component.controlConfig, component.backPressInteractor,
                            ((ComponentDependencies) component.componentDependencies).cameraInputs,
                            component.cameraSizeProvider, component.cameraZonesProvider,
                            component.cameraVisibilitySignal, component.cameraSignalProvider,
                            component.stubProviderA, component.stubProviderB, component.viewProvider,
                            component.lensConfigConsumer(), component.mediaPickerConfiguration,
                            component.cameraLensSourceUseCase, component.lensLocker, component.cameraConfigProvider,
                            component.lensSourceUseCase, component.cameraConfigStore, component.customActionUseCase,
                            component.cameraCaptureUseCase, component.lensLockState,
                            component.explorerHintHideSignal, component.lensEventListener(),
                            component.cameraFlagsProvider, component.cameraRatioProvider, component.lensMetaProvider,
                            component.cameraMetaFlag, component.cameraMetaFlagE, component.cameraMetaFlagF,
                            component.cameraMetaFlagG, component.cameraMediaProvider, component.mediaSignal(),
                            component.mediaPickerInsteadOfImagePicker, component.lensConfigEvents(),
                            component.itemsProvider(), component.plugins(), component.cameraBinding,
                            ((ComponentDependencies) component.componentDependencies).storage,
                            component.bindingSignal(), component.carouselDownloadStatesSettings,
                            component.cameraConfigOptions, component.cameraBindingFlag);
                    component.cameraComponentProvider = xf3.a(component.cameraComponentProvider, cameraComponent);
                }
            }
        }
        FeatureBinding cameraComponentBinding = (FeatureBinding) cameraComponent;

        Object lensCollections = component.cachedCameraLensCollections;
        if (lensCollections instanceof tr3) {
            synchronized (lensCollections) {
                lensCollections = component.cachedCameraLensCollections;
                if (lensCollections instanceof tr3) {
                    lensCollections = CameraComponentFactory.createLensCollections(
                            component, component.layoutConfiguration, component.cameraZonesProvider,
                            component.viewGroupProvider, component.cameraOverlayView, component.overlaySizes(),
                            component.cameraOverlayFlag);
                    component.cachedCameraLensCollections =
                            xf3.a(component.cachedCameraLensCollections, lensCollections);
                }
            }
        }
        FeatureBinding lensCollectionsBinding = (FeatureBinding) lensCollections;

        Object cameraButton = component.cachedLensButton;
        if (cameraButton instanceof tr3) {
            synchronized (cameraButton) {
                cameraButton = component.cachedLensButton;
                if (cameraButton instanceof tr3) {
                    cameraButton = CameraComponentFactory.createLensButton(
                            component, component.cameraZonesProvider, component.cameraOverlayEnabled,
                            component.carouselHideSignal, component.cameraOverlayStub, component.cameraOverlayFlagY,
                            component.isFlagR, component.isFlagP, component.isFlagQ, component.lensButtonSignal(),
                            component.mediaPickerConfiguration, component.cameraOverlayController,
                            component.cameraOverlayHideSignal, component.cameraOverlayConsumer);
                    component.cachedLensButton = xf3.a(component.cachedLensButton, cameraButton);
                }
            }
        }

        ty6 features = FeatureObservables.observeAll(com.belrorix.camerakit.internal.rm.a(
                builderBinding,
                cameraComponentBinding,
                lensCollectionsBinding,
                (FeatureBinding) cameraButton,
                component.getStateStream(),
                component.lensCarouselFeature(),
                new FeatureBinding[]{
                        component.captureFeature(),
                        component.flashFeature(),
                        component.zoomFeature(),
                        component.focusFeature(),
                        component.hintFeature(),
                        component.explorerFeature(),
                        component.favoritesFeature(),
                        component.previewFeature(),
                        component.downloadFeature(),
                        component.mediaPickerFeature(),
                        component.lensInfoFeature(),
                        component.lensLockFeature(),
                        component.customActionFeature(),
                        component.touchFeature(),
                        component.overlayFeature(),
                        component.rotationFeature(),
                        component.audioFeature(),
                        component.snapshotFeature(),
                        component.recordingFeature(),
                        component.profileFeature(),
                        component.reportFeature(),
                        component.lifecycleFeature()
                })).e0();

        ty6 readySignal = component.readySignal();
        ReadyPredicate readyPredicate = ReadyPredicate.INSTANCE;
        ty6 firstReady = new n21<>(readySignal, readyPredicate)
                .M(1L)
                .w(getSchedulers().interactive());

        ty6 result = ty6.q(cameraUseCase, new pf3<>(features, firstReady));
        ol5.g(result, "cameraUseCase.outputs.em\u2026ractive())\n            ))");
        return result;
    }

    @Override
    public kn6 getScheduler() {
        kn6 subscription = getObservable().z0();
        ol5.g(subscription, "observe().subscribe()");
        return subscription;
    }

    public abstract LensEventSource6 getConfig3();

    public abstract QualifiedSchedulers getSchedulers();
}
