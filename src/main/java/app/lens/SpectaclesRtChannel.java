package app.lens;

public final class SpectaclesRtChannel extends KnownUnits {
    public static final SpectaclesRtChannel INSTANCE;

    public SpectaclesRtChannel() {
        super("SPECTACLES_RT", null);
    }

    static {
        SpectaclesRtChannel brandAnalyticsSpectaclesRtChannel = new SpectaclesRtChannel();
        INSTANCE = brandAnalyticsSpectaclesRtChannel;
    }
}
