package app.lens;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageLoadingSettingsHolder {
    public static final AtomicReference<ModuleInitializer2> SETTINGS = new AtomicReference<>();

    static {
        new AtomicReference<>();
    }

    public static ModuleInitializer2 getSettings() {
        ModuleInitializer2 settings = SETTINGS.get();
        if (settings == null) {
            throw new IllegalStateException("Image loading settings must be initialized first!");
        }
        return settings;
    }
}
