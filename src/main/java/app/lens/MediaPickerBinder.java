package app.lens;

import android.view.ViewStub;
import com.belrorix.camerakit.ViewRefs;
import com.belrorix.camerakit.internal.AbstractFeature;

public abstract class MediaPickerBinder extends ChildComponentFactory<LensViewModel, LensConfigMarker, MediaPickerBinder> implements ViewStubBuilder<LensViewModel, MediaPickerBinder> {
    @Override
    public MediaPickerBinder viewStub(Observable2<ViewStub> viewStubProvider) {
        Preconditions6.checkNotNullParameter(viewStubProvider, "viewStubProvider");
        Repository config = ((CameraComponent) component()).getConfig();
        AbstractFeature executor = ((CameraComponent) component()).getExecutor();
        QualifiedSchedulers schedule = ((ScheduledExecutor) config).scheduleFor(executor, "");
        Observable2 mapped = viewStubProvider.compose(ViewStubTransformers.inflate(ViewRefs.mediaPicker, MediaPickerView.class, true,
                ((CameraComponent) component()).viewContext, false, true, false)).map(WrapMapper.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(mapped, "viewStubProvider.compose\u2026aultMediaPickerView(it) }");
        Observable2 shared = AttributableExtensionsKt.ifAttributableAssociateWith(mapped, ((CameraComponent) component()).getExecutor()).subscribeOn(schedule.sharedScheduler()).observeOn(schedule.sharedScheduler()).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(shared, "viewStubProvider.compose\u2026              .refCount()");
        ((DefaultMediaPickerBinder) this).configProvider = shared;
        return this;
    }
}
