package app.lens;

import com.belrorix.camerakit.internal.rk1;

public final class AttachableCameraBuilder implements Supplier {
    public final LensEventSource6 cameraUseCase;
    public final Supplier<? extends LensSource> attachableBuilder;
    public final Scheduler scheduler;

    public AttachableCameraBuilder(LensEventSource6 cameraUseCase, Supplier<? extends LensSource> attachableBuilder, Scheduler scheduler) {
        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNull(attachableBuilder, "attachableBuilder");
        Preconditions6.checkNotNull(scheduler, "scheduler");
        this.cameraUseCase = cameraUseCase;
        this.attachableBuilder = attachableBuilder;
        this.scheduler = scheduler;
    }

    public AttachableCameraBuilder(CameraControllerBase component, Supplier<? extends LensSource> attachableBuilder, Scheduler scheduler) {
        this(component.getConfig3(), attachableBuilder, scheduler);
    }

    public AttachableCameraBuilder(CameraControllerBase component, Supplier attachableBuilder, Scheduler scheduler, int mask, ViewBuilderMarker marker) {
        this(component, attachableBuilder, (mask & 4) != 0 ? component.getSchedulers().defaultScheduler() : scheduler);
    }

    @Override
    public Object get() {
        ValueHolder createLazyDefault = LazyFactory.createLazyDefault(new rk1(this));
        return new CameraActivationObserver(this, createLazyDefault, null);
    }
}
