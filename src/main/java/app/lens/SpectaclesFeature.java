package app.lens;

public final class SpectaclesFeature extends KnownUnits {
    public static final SpectaclesFeature INSTANCE;

    static {
        SpectaclesFeature instance = new SpectaclesFeature();
        INSTANCE = instance;
    }

    public SpectaclesFeature() {
        super("SPECTACLES", null);
    }
}
