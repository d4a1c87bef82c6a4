package app.lens;

import android.hardware.display.DisplayManager;
import android.view.Display;

import com.belrorix.camerakit.internal.ce8;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final Display display;
    public final TypedStream callback;

    public DisplayChangeListener(Display display, TypedStream consumer) {
        this.display = display;
        this.callback = consumer;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        Display display = this.display;
        if (display == null || displayId != display.getDisplayId()) {
            return;
        }
        ((ce8) this.callback).a(DisplayExtensionsKt.rotationDegrees(this.display));
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
