package app.lens;

public interface LensDefaults {
    LensDefaults DEFAULT = new LensDefaultsImpl();
}
