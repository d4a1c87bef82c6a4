package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

import java.util.concurrent.TimeUnit;

public final class ArBarHintModule extends ObservableViewModel3 {
    public final Long timeoutMillis;
    public final FeatureProvider featureProvider;
    public final ty6<ArBarEvent> viewModelStream;
    public final ty6<Rectangle> viewInsetsStream;
    public volatile Object schedulersCache;
    public volatile Object timeoutTask;
    public volatile Object insetsTransformer;
    public volatile Object uiScheduler;

    public final StreamTransformer<ArBarHintModel, ArBarHintModel> getInsetsTransformer() {
        Object tmp0 = insetsTransformer;
        if (tmp0 instanceof LazyUninitialized) {
            synchronized (tmp0) {
                Object tmp1_member = insetsTransformer;
                if (tmp1_member instanceof LazyUninitialized) {
                    ty6<Rectangle> parentViewInsets = viewInsetsStream;
                    Preconditions6.checkParameter(parentViewInsets, "parentViewInsets");
                    StreamTransformer<ArBarHintModel, ArBarHintModel> valueTransformer = TransformerUtils.valueTransformer(parentViewInsets);
                    insetsTransformer = ScopedProvider.checkRecursiveResult(insetsTransformer, valueTransformer);
                    tmp1_member = valueTransformer;
                }
                tmp0 = tmp1_member;
            }
        }
        return (StreamTransformer) tmp0;
    }

    @Override
    public MediaSource2 getUseCase() {
        Object tmp0_delegate = this.timeoutTask;
        if (tmp0_delegate instanceof LazyUninitialized) {
            synchronized (tmp0_delegate) {
                Object tmp1_member = this.timeoutTask;
                if (tmp1_member instanceof LazyUninitialized) {
                    long timeout = timeoutMillis;
                    QualifiedSchedulers qualifiedSchedulers = this.getSchedulers();
                    Preconditions6.checkParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    ActionsBuffer timeoutActionsBuffer = new ActionsBuffer(timeout, TimeUnit.MILLISECONDS, qualifiedSchedulers);
                    this.timeoutTask = ScopedProvider.checkRecursiveResult(this.timeoutTask, timeoutActionsBuffer);
                    tmp1_member = timeoutActionsBuffer;
                }
                tmp0_delegate = tmp1_member;
            }
        }
        return (MediaSource2) tmp0_delegate;
    }

    public final QualifiedSchedulers getSchedulers() {
        Object tmp0_delegate = this.schedulersCache;
        if (tmp0_delegate instanceof LazyUninitialized) {
            synchronized (tmp0_delegate) {
                Object tmp1_member = this.schedulersCache;
                if (tmp1_member instanceof LazyUninitialized) {
                    ScheduledExecutor schedulersProvider = ((CameraComponent) ((ArBarComponent) featureProvider).appComponent).getConfig();
                    AbstractFeature attributedFeature = ((CameraComponent) ((ArBarComponent) featureProvider).appComponent).getExecutor();
                    Preconditions6.checkParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameter(attributedFeature, "attributedFeature");
                    FeatureAttribution options = attributedFeature.withTag("ArBarHint");
                    QualifiedSchedulers qualifiedSchedulers = ((DefaultSchedulersProvider) schedulersProvider).scheduleAt(options);
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(this.schedulersCache, qualifiedSchedulers);
                    tmp1_member = qualifiedSchedulers;
                }
                tmp0_delegate = tmp1_member;
            }
        }
        return (QualifiedSchedulers) tmp0_delegate;
    }

    public ArBarHintModule(
            FeatureProvider featureProvider,
            ty6<ArBarEvent> viewModelStream,
            ty6<Rectangle> viewInsetsStream,
            Long timeoutMillis) {
        this.schedulersCache = new LazyUninitialized();
        this.timeoutTask = new LazyUninitialized();
        this.insetsTransformer = new LazyUninitialized();
        this.uiScheduler = new LazyUninitialized();
        this.timeoutMillis = timeoutMillis;
        this.featureProvider = featureProvider;
        this.viewModelStream = viewModelStream;
        this.viewInsetsStream = viewInsetsStream;
    }
}
