package app.lens;

public interface LensEventDefaults {
    LensEventDefaults DEFAULT = new LensEventDefaultsImpl();
}
