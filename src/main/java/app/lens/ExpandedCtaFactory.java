package app.lens;

import android.content.Context;

public final class ExpandedCtaFactory implements n00 {
    public final n00<ViewModelBinder4> componentBuildable;
    public final LensObservableSource cameraCustomActionUseCase;
    public final CameraExplorerUseCase cameraExplorerUseCase;
    public final Context context;
    public final LensId explorerCustomActionId;
    public final AnalyticsEventHandler analyticsEventHandler;

    public ExpandedCtaFactory(n00<ViewModelBinder4> expandedCtaComponentBuildable,
                              LensObservableSource cameraCustomActionUseCase,
                              CameraExplorerUseCase cameraExplorerUseCase,
                              Context context,
                              LensId explorerCustomActionId,
                              AnalyticsEventHandler analyticsEventHandler) {
        ol5.i(expandedCtaComponentBuildable, "expandedCtaComponentBuildable");
        ol5.i(cameraCustomActionUseCase, "cameraCustomActionUseCase");
        ol5.i(cameraExplorerUseCase, "cameraExplorerUseCase");
        ol5.i(context, "context");
        ol5.i(explorerCustomActionId, "explorerCustomActionId");
        ol5.i(analyticsEventHandler, "analyticsEventHandler");
        this.componentBuildable = expandedCtaComponentBuildable;
        this.cameraCustomActionUseCase = cameraCustomActionUseCase;
        this.cameraExplorerUseCase = cameraExplorerUseCase;
        this.context = context;
        this.explorerCustomActionId = explorerCustomActionId;
        this.analyticsEventHandler = analyticsEventHandler;
    }

    @Override
    public Object i() {
        ViewModelBinder4 component = this.componentBuildable.i();
        Observable2<Object> actions = component.getActions().asObservable();
        CtaEventSink scope = component.getScope();
        return new OutputsSource(this, actions, scope);
    }
}
