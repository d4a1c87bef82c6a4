package app.lens;

public final class VolumeProvider3 implements VolumeProvider {
    public static final VolumeProvider3 INSTANCE = new VolumeProvider3();

    @Override
    public LensResolver<LensFlags, UnitValue> getVolume() {
        UnitValue unitValue = UnitValue.INSTANCE;
        return new ConstantObservable<>(unitValue);
    }
}
