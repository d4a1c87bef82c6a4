package app.lens;

public final class Snap3DFeature extends KnownUnits {
    public static final Snap3DFeature INSTANCE = new Snap3DFeature();

    public Snap3DFeature() {
        super("SNAP_3D", null);
    }
}
