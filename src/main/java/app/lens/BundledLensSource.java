package app.lens;

public final class BundledLensSource implements Described {
    public static final BundledLensSource INSTANCE = new BundledLensSource();

    @Override
    public String getName() {
        return "com.belrorix.camerakit.lenses.bundled";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getDescription() {
        return "com.belrorix.camerakit.lenses.bundled";
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
