package app.lens;

import com.belrorix.camerakit.internal.CameraStateStreamSupplier;

public final class PresenterRefreshTask implements Task {
    public final CameraStateStreamSupplier owner;

    @Override // app.lens.Task
    public final void run() {
        this.owner.host.signals.publish(RefreshSignal.INSTANCE);
    }

    public PresenterRefreshTask(CameraStateStreamSupplier cameraStateStreamSupplier) {
        this.owner = cameraStateStreamSupplier;
    }
}
