package app.lens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public final class LensComponent2 extends ConfigObserver {
    public volatile Object lazyLensSession;
    public volatile Object lazyPresenter;
    public volatile Object lazyRenderer;
    public volatile Object lazyCameraSession;
    public volatile Object lazyTracker;
    public volatile Object lazyViewComponent;
    public final Marker34 parentComponent;
    public final ValueConsumer2<LensTask> eventSink;
    public final Observable2<ViewGroup> containerView;
    public final Boolean viewEnabled;
    public final Observable2<ViewStub> viewStub;
    public final Observable2<View> rootView;
    public final Observable2<TriggerEvent> stateSource;
    public final Observable2<Boolean> flagSource;
    public final LensSettingsMarker lifecycleOwner;
    public final Observable2<View> view;

    public com.belrorix.camerakit.internal.hx0 getCameraSession() {
        return ((CameraComponent)this.parentComponent).getExecutor();
    }

    public CameraCallback getCameraSettings() {
        return ((CameraComponent)this.parentComponent).getConfig();
    }

    @Override
    public OutputPipe createSource() {
        // Double-checked lazy initialization, locked on the uninitialized marker.
        Object lensSession = lazyLensSession;

        if(lensSession instanceof UninitializedValue){
            synchronized(lensSession){
                Object current = lazyLensSession;
                if(current instanceof UninitializedValue){
                    Observable2<LensCore> lensCore = ((CameraComponent)this.parentComponent).lensCoreSignal();
                    Observable2<CameraLifecycleEvent> cameraState = ((CameraComponent)this.parentComponent).getStateStream();
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    Preconditions6.checkNotNullParameter(cameraState, "cameraLifecycle");
                    LensCoreBinding binding = new LensCoreBinding(lensCore, cameraState);
                    lazyLensSession = ScopedProvider.checkRecursiveResult(lazyLensSession, binding);
                    current = binding;
                }
                lensSession = current;
            }
        }

        return (OutputPipe) lensSession;
    }

    public final Supplier<? extends ObservableSourceProvider> getViewComponent() {
        Object share = lazyViewComponent;

        if(share instanceof UninitializedValue){
            synchronized(share){
                Object current = lazyViewComponent;
                if(current instanceof UninitializedValue){
                    Observable2<View> view = this.view;
                    boolean enabled = viewEnabled;

                    Preconditions6.checkNotNullParameter(this, "component");
                    Preconditions6.checkNotNullParameter(view, "view");

                    if (enabled) {
                        Preconditions6.checkNotNullParameter(this, "parentComponent");
                        LensRendererComponentBuilder builder = new LensRendererComponentBuilder();
                        builder.parent = this;
                        current = ((LensRendererComponent) builder.build(this)).attachToView(view);
                    } else {
                        current = SharedHolder2.shared;
                    }
                    lazyViewComponent = ScopedProvider.checkRecursiveResult(lazyViewComponent, current);
                }
                share = current;
            }
        }
        return (Supplier<? extends ObservableSourceProvider>) share;
    }

    public LensComponent2(Marker34 parentComponent, Observable2<ViewGroup> containerView, Boolean viewEnabled,
                          Observable2<View> rootView, Observable2<ViewStub> viewStub, Observable2<View> view, Observable2<TriggerEvent> stateSource, Observable2<Boolean> flagSource, LensSettingsMarker lifecycleOwner,
                          ValueConsumer2<LensTask> eventSink) {
        this.lazyLensSession = new UninitializedValue();
        this.lazyPresenter = new UninitializedValue();
        this.lazyRenderer =new UninitializedValue();
        lazyCameraSession=new UninitializedValue();
        lazyTracker=new UninitializedValue();
        lazyViewComponent=new UninitializedValue();

        this.parentComponent = parentComponent;
        this.eventSink = eventSink;
        this.containerView = containerView;
        this.viewEnabled = viewEnabled;
        this.viewStub = viewStub;
        this.rootView = rootView;
        this.stateSource = stateSource;
        this.flagSource = flagSource;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }
}
