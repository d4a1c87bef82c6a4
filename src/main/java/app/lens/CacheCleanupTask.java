package app.lens;

import com.belrorix.camerakit.internal.ig5;

import java.io.File;

public final class CacheCleanupTask implements Task {

    public final ig5 component;

    public CacheCleanupTask(ig5 component) {
        this.component = component;
    }

    @Override
    public final void run() {
        File file = ((TrackingDataLocator) this.component.m.c).getFile();
        if (!FileChecks.isValid(file)) {
            file = null;
        }
        if (file != null) {
            FileDeletion.delete(file);
        }
    }
}
