package app.lens;

import app.lens.eb_2;
import app.lens.ol5;
import app.lens.tr3;
import app.lens.ty6;
import app.lens.xf3;

public final class CarouselTooltipComponents extends LensViewModelBase {
    public volatile Object settingsCache = new tr3();
    public volatile Object extraCache = new tr3();
    public volatile Object tooltipComponentCache = new tr3();
    public volatile Object cameraComponentCache = new tr3();
    public volatile Object windowRectMapperCache = new tr3();
    public final ty6<Rectangle> windowRectProvider;
    public final ty6<SourceProvider2> viewProvider;
    public final ParentComponent parentComponent;

    public final eb_2<TooltipViewModel, TooltipViewModel> getWindowRectMapper() {
        Object mapper = windowRectMapperCache;
        if (mapper instanceof tr3) {
            synchronized (mapper) {
                mapper = windowRectMapperCache;
                if (mapper instanceof tr3) {
                    ty6<Rectangle> windowRectObservable = windowRectProvider;
                    ol5.i(windowRectObservable, "windowRect");
                    mapper = TransformerUtils.valueTransformer(windowRectObservable);
                    windowRectMapperCache = xf3.a(windowRectMapperCache, mapper);
                }
            }
        }
        return (eb_2<TooltipViewModel, TooltipViewModel>) mapper;
    }

    public final QualifiedSchedulers getTooltipComponent() {
        Object component = tooltipComponentCache;
        if (component instanceof tr3) {
            synchronized (component) {
                component = tooltipComponentCache;
                if (component instanceof tr3) {
                    CameraCallback config = ((CameraKitComponent) parentComponent).getConfig();
                    com.belrorix.camerakit.internal.AbstractFeature executor = ((CameraKitComponent) parentComponent).attachment();
                    ol5.i(config, "schedulersProvider");
                    ol5.i(executor, "attributedFeature");
                    FeatureAttribution tagged = executor.withTag("CarouselCustomActionTooltipComponent");
                    component = ((ScheduledExecutor) config).scheduleAt(tagged);
                    tooltipComponentCache = xf3.a(tooltipComponentCache, component);
                }
            }
        }
        return (QualifiedSchedulers) component;
    }

    @Override
    public LensTransformer getUseCase() {
        Object useCase = cameraComponentCache;
        if (useCase instanceof tr3) {
            synchronized (useCase) {
                useCase = cameraComponentCache;
                if (useCase instanceof tr3) {
                    TooltipSettings settings = getSettings();
                    ol5.i(settings, "settings");
                    ActionStore3 impl = new ActionStore3(settings);
                    cameraComponentCache = xf3.a(cameraComponentCache, impl);
                    useCase = impl;
                }
            }
        }
        return (LensTransformer) useCase;
    }

    public final TooltipSettings getSettings() {
        Object settings = settingsCache;
        if (settings instanceof tr3) {
            synchronized (settings) {
                settings = settingsCache;
                if (settings instanceof tr3) {
                    ConfigurationRepository attachmentConfig = ((CameraKitComponent) parentComponent).getAttachmentConfig();
                    ol5.i(attachmentConfig, "configurationRepository");
                    ConfigurationObservables lens = new ConfigurationObservables(attachmentConfig);
                    settingsCache = xf3.a(settingsCache, lens);
                    settings = lens;
                }
            }
        }
        return (TooltipSettings) settings;
    }

    public CarouselTooltipComponents(ParentComponent parentComponent, ty6<SourceProvider2> viewProvider, ty6<Rectangle> windowRectProvider) {
        this.viewProvider = viewProvider;
        this.windowRectProvider = windowRectProvider;
        this.parentComponent = parentComponent;
    }
}
