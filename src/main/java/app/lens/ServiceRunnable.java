package app.lens;

public final class ServiceRunnable implements Task {
    public final ArBarLensBuilder host;

    @Override
    public final void run() {
        host.cameraLensSourceUseCase.getClass();
    }

    public ServiceRunnable(ArBarLensBuilder host) {
        this.host = host;
    }
}
