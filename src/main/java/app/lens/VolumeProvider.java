package app.lens;

public interface VolumeProvider {

    LensResolver<LensFlags, UnitValue> getVolume();
}
