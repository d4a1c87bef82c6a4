package app.lens;

public final class GeoLensScanEventConsumer<T> implements ValueConsumer2 {
    public final com.belrorix.camerakit.internal.cw1 reporter;

    public GeoLensScanEventConsumer(com.belrorix.camerakit.internal.cw1 yzSessions) {
        this.reporter = yzSessions;
    }

    @Override
    public void accept(Object obj) {
        FinishedState finishedState = (FinishedState) obj;
        this.reporter.m.d.a(new OnLensCustomEvent(new CustomEventData("GEOLENS_SCAN_SESSION_EVENT", null, null, null, null, finishedState.actionCount + "_" + finishedState.durationSeconds, null, null, 222, null)));
    }
}
