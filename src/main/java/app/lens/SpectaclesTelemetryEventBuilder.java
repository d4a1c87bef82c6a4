package app.lens;

public final class SpectaclesTelemetryEventBuilder extends AbstractMessageBuilder2<SpectaclesTelemetryEvent, SpectaclesTelemetryEventBuilder> {
    public SpectaclesTelemetryEventBuilder() {
        super(SpectaclesTelemetryEvent.getDefaultInstance());
    }
}
