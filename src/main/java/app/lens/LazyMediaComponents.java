package app.lens;

import com.belrorix.camerakit.internal.hx0;

public final class LazyMediaComponents extends LensViewModel
{
    public final Observable2<Boolean> recordingFlag;
    public final Boolean initialFlag;
    public volatile Object pipelineCache;
    public final Observable2<Boolean> showFlag;
    public final LensLoader2 mediaRepository;
    public final LensConfigMarker featureProvider;
    public volatile Object mediaFlowCache;
    public volatile Object extraCacheTwo;
    public volatile Object extraCacheThree;
    public volatile Object extraCacheOne;
    public final Observable2<LensEventConsumer4> viewProvider;
    public volatile Object pickerCache;
    public final Observable2<Boolean> enabledFlag;
    public final Observable2<Boolean> pendingFlag;
    public final SessionEventSource eventLogger;
    
    public LazyMediaComponents(final LensConfigMarker featureProvider, final Observable2<LensEventConsumer4> viewProvider, final LensLoader2 mediaRepository, final Observable2<Boolean> showFlag, final Observable2<Boolean> recordingFlag, final Observable2<Boolean> enabledFlag, final Observable2<Boolean> pendingFlag, final Boolean initialFlag, final SessionEventSource eventLogger) {
        this.mediaFlowCache = new EmptyHolder17();
        this.pickerCache = new EmptyHolder17();
        this.pipelineCache = new EmptyHolder17();
        this.extraCacheOne = new EmptyHolder17();
        this.extraCacheTwo = new EmptyHolder17();
        this.extraCacheThree = new EmptyHolder17();
        this.mediaRepository = mediaRepository;
        this.featureProvider = featureProvider;
        this.viewProvider = viewProvider;
        this.showFlag = showFlag;
        this.enabledFlag = enabledFlag;
        this.pendingFlag = pendingFlag;
        this.recordingFlag = recordingFlag;
        this.initialFlag = initialFlag;
        this.eventLogger = eventLogger;
    }
    
    public final StreamTransformer<ShowStateBase, ShowStateBase> getPipeline() {
        Object stateStream;
        if ((stateStream = this.pipelineCache) instanceof EmptyHolder17) {
            synchronized (stateStream) {
                if ((stateStream = this.pipelineCache) instanceof EmptyHolder17) {
                    final StreamFactory streamFactory = ((CameraComponent)this.featureProvider).getStateStream();
                    final Observable2<Boolean> showFlag = this.showFlag;
                    final ThreadedDispatchers picker = this.getPicker();
                    final Observable2<Boolean> enabledFlag = this.enabledFlag;
                    final Observable2<Boolean> pendingFlag = this.pendingFlag;
                    stateStream = LensPickerFactory.createEditPipeline(streamFactory, showFlag, picker, enabledFlag, pendingFlag);
                    this.pipelineCache = ScopedProvider.checkRecursiveResult(this.pipelineCache, stateStream);
                }
            }
        }
        return (StreamTransformer<ShowStateBase, ShowStateBase>)stateStream;
    }
    
    @Override
    public ProcessorCallback useCase() {
        Object mediaFlowCache;
        if ((mediaFlowCache = this.mediaFlowCache) instanceof EmptyHolder17) {
            synchronized (mediaFlowCache) {
                if ((mediaFlowCache = this.mediaFlowCache) instanceof EmptyHolder17) {
                    final LensLoader2 mediaRepository = this.mediaRepository;
                    final AnalyticsEventHandler analyticsEventHandler = ((CameraComponent)this.featureProvider).cameraConfigUnit();
                    final Observable2<LensEventConsumer4> viewProvider = this.viewProvider;
                    Preconditions6.checkParameterNotNull((Object)mediaRepository, "mediaRepository");
                    Preconditions6.checkParameterNotNull((Object)analyticsEventHandler, "analyticsEventHandler");
                    Preconditions6.checkParameterNotNull((Object)viewProvider, "viewProvider");
                    final MediaPickerStore mediaPickerStore = new MediaPickerStore(mediaRepository);
                    Observable2 switchMap = viewProvider.switchMap(ViewSwitchMapper.INSTANCE);
                    Preconditions6.checkValueNotNull((Object)switchMap, "viewProvider.switchMap {\u2026ition }\n                }");
                    final ListVisibilityController listVisibilityController = new ListVisibilityController(analyticsEventHandler, mediaPickerStore, switchMap);
                    this.mediaFlowCache = ScopedProvider.checkRecursiveResult(this.mediaFlowCache, listVisibilityController);
                    mediaFlowCache = listVisibilityController;
                }
            }
        }
        return (ProcessorCallback)mediaFlowCache;
    }
    
    public final ThreadedDispatchers getPicker() {
        Object pickerCache;
        if ((pickerCache = this.pickerCache) instanceof EmptyHolder17) {
            synchronized (pickerCache) {
                if ((pickerCache = this.pickerCache) instanceof EmptyHolder17) {
                    final CameraCallback schedulersProvider = ((CameraComponent)this.featureProvider).getConfig();
                    final hx0 attributedFeature = ((CameraComponent)this.featureProvider).getConfig3();
                    Preconditions6.checkParameterNotNull((Object)schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameterNotNull((Object)attributedFeature, "attributedFeature");
                    final TaggedFeature taggedFeature = attributedFeature.a("LensMediaPicker");
                    pickerCache = ((DefaultSchedulers)schedulersProvider).scheduleAt(taggedFeature);
                    this.pickerCache = ScopedProvider.checkRecursiveResult(this.pickerCache, pickerCache);
                }
            }
        }
        return (ThreadedDispatchers)pickerCache;
    }
}
