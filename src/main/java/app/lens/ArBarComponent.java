package app.lens;

import android.view.ViewStub;
import com.belrorix.camerakit.internal.AttributedFeature;

public final class ArBarComponent extends ComponentPresenter {
    public final Marker48 appComponent;
    public final Observable2<ViewStub> viewStub;
    public final Observable2<Rectangle> sessionState;
    public final Observable2<UnitValue> eventSignal;
    public final Observable2<StatusProvider> configSignal;
    public final Observable2<Boolean> hideWhen;
    public final Observable2<Boolean> explorerBadgeHideSignal;
    public final ValueConsumer2<AbstractBase8> items;
    public final Observable2<Boolean> translucentSignal;

    public volatile Object schedulersCache = new MemoizedSentinel();
    public volatile Object badgeStreamCache = new MemoizedSentinel();
    public volatile Object translucentStreamCache = new MemoizedSentinel();
    public volatile Object barLogger = new MemoizedSentinel();
    public volatile Object clock = new MemoizedSentinel();
    public volatile Object rateCache = new MemoizedSentinel();
    public volatile Object stateCache = new MemoizedSentinel();

    public ArBarComponent(Marker48 appComponent,
            Observable2<UnitValue> eventSignal,
            Observable2<Boolean> hideWhen,
            Observable2<StatusProvider> configSignal,
            Observable2<Rectangle> sessionState,
            Observable2<ViewStub> viewStub,
            Observable2<Boolean> explorerBadgeHideSignal,
            ValueConsumer2<AbstractBase8> items,
            Observable2<Boolean> translucentSignal) {
        this.appComponent = appComponent;
        this.viewStub = viewStub;
        this.sessionState = sessionState;
        this.eventSignal = eventSignal;
        this.configSignal = configSignal;
        this.hideWhen = hideWhen;
        this.explorerBadgeHideSignal = explorerBadgeHideSignal;
        this.items = items;
        this.translucentSignal = translucentSignal;
    }

    @Override
    public ScreenStateStore useCase() {
        Object cached = this.barLogger;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                cached = this.barLogger;
                if (cached instanceof MemoizedSentinel) {
                    Object eventHelper = this.clock;
                    if (eventHelper instanceof MemoizedSentinel) {
                        synchronized (eventHelper) {
                            eventHelper = this.clock;
                            if (eventHelper instanceof MemoizedSentinel) {
                                eventHelper = SystemClock2.instance;
                                this.clock = DoubleCheck.reentrantCheck(this.clock, eventHelper);
                            }
                        }
                    }
                    Clock2 clock = (Clock2) eventHelper;
                    AbstractFeature2 checkRecursiveResult = ((CameraComponent) this.appComponent).cameraConfigUnit();
                    Intrinsics.i(clock, "clock");
                    Intrinsics.i(checkRecursiveResult, "analyticsEventHandler");
                    ActionStore4 actionStore4 = new ActionStore4();
                    AnalyticsUseCase barLogger = new AnalyticsUseCase(actionStore4, clock, checkRecursiveResult);
                    this.barLogger = DoubleCheck.reentrantCheck(this.barLogger, barLogger);
                    cached = barLogger;
                }
            }
        }
        return (ScreenStateStore) cached;
    }

    public final StreamTransformer<AbstractMessageBase, AbstractMessageBase> badgeStream() {
        Object cached = this.badgeStreamCache;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                cached = this.badgeStreamCache;
                if (cached instanceof MemoizedSentinel) {
                    Observable2 composeTransformers = this.hideWhen;
                    Observable2 composeTransformers2 = ((CameraComponent) this.appComponent).lensCaptureOverlay();
                    Observable2 composeTransformers3 = this.explorerBadgeHideSignal;
                    QualifiedSchedulers qualifiedSchedulers = schedulers();
                    Intrinsics.i(composeTransformers, "hideWhen");
                    Intrinsics.i(composeTransformers2, "cameraLifecycle");
                    Intrinsics.i(composeTransformers3, "explorerBadgeHideSignal");
                    Intrinsics.i(qualifiedSchedulers, "qualifiedSchedulers");
                    cached = TransformerUtils.composeTransformers(new HideWhenTransformer(composeTransformers, composeTransformers2, qualifiedSchedulers), new BadgeVisibilityTransformer(composeTransformers3));
                    this.badgeStreamCache = DoubleCheck.reentrantCheck(this.badgeStreamCache, cached);
                }
            }
        }
        return (StreamTransformer) cached;
    }

    public final StreamTransformer<StatusProvider, StatusProvider> translucentStream() {
        Object cached = this.translucentStreamCache;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                cached = this.translucentStreamCache;
                if (cached instanceof MemoizedSentinel) {
                    Observable2<Boolean> opState = this.translucentSignal;
                    Intrinsics.i(opState, "translucentSignal");
                    Intrinsics.i(opState, "translucentSignal");
                    StreamTransformer checkRecursiveResult = new LiftOperator<>(opState);
                    this.translucentStreamCache = DoubleCheck.reentrantCheck(this.translucentStreamCache, checkRecursiveResult);
                    cached = checkRecursiveResult;
                }
            }
        }
        return (StreamTransformer) cached;
    }

    public final QualifiedSchedulers schedulers() {
        Object cached = this.schedulersCache;
        if (cached instanceof MemoizedSentinel) {
            synchronized (cached) {
                cached = this.schedulersCache;
                if (cached instanceof MemoizedSentinel) {
                    SchedulersProvider schedulersProvider = ((CameraComponent) this.appComponent).getConfig();
                    AttributedFeature attributes = ((CameraComponent) this.appComponent).getExecutor();
                    Intrinsics.i(schedulersProvider, "schedulersProvider");
                    Intrinsics.i(attributes, "attributedFeature");
                    TaggedFeature threadExecutor = attributes.withTag("ArBarComponent");
                    cached = ((DefaultSchedulersProvider) schedulersProvider).scheduleAt(threadExecutor);
                    this.schedulersCache = DoubleCheck.reentrantCheck(this.schedulersCache, cached);
                }
            }
        }
        return (QualifiedSchedulers) cached;
    }
}
