/*
 * Builder step that turns a stream of view stubs into the config source of the info-card tooltip
 * component. It obtains dispatchers for the parent camera component's executor and composes the
 * stub stream with an async view stub that inflates the tooltip layout. The result is scheduled
 * with T and c0 on the dispatchers' e(), shared through d(1) and G0, and stored on the concrete
 * builder. The parent component must be an InfoCardComponentHolder wrapping a CameraComponent, or
 * the casts throw.
 */
package app.lens;

import android.view.ViewStub;
import com.belrorix.camerakit.LayoutIds;

public abstract class InfoCardTooltipBuilder extends ChildComponentFactory<ViewModelBinding2, LensContract, InfoCardTooltipBuilder> {
    public final InfoCardTooltipBuilder attachToViewStub(Observable2<ViewStub> viewStub) {
        Preconditions6.i(viewStub, "viewStub");
        // The label string passed to scheduleFor names this builder step.
        ThreadedDispatchers scheduleFor = ((ScheduledExecutor) ((CameraComponent) ((InfoCardComponentHolder) this.getParentComponent()).component).getConfig()).scheduleFor(((CameraComponent) ((InfoCardComponentHolder) this.getParentComponent()).component).getExecutor(), "InfoCardButtonTooltipComponent.Builder#attachToViewStub");
        // T and c0 use the same dispatcher scheduler; the stub factory gets the camera context
        // provider from the same parent component.
        Observable2 ty = viewStub.v(AsyncViews.createAsyncViewStub(LayoutIds.INFO_CARD_BUTTON_TOOLTIP, LensConsumer.class, true, ((CameraComponent) ((InfoCardComponentHolder) this.getParentComponent()).component).cameraContextProvider, false, true, false)).T(scheduleFor.e()).c0(scheduleFor.e()).d(1).G0();
        Preconditions6.g(ty, "viewStub.compose(ViewObs\u2026              .refCount()");
        ((InfoCardTooltipBuilderImpl) this).configSource = ty;
        return this;
    }
}
