package app.lens;

import android.hardware.display.DisplayManager;

public final class DisplayListenerRemover implements Task {
    public final DisplayManager displayManager;
    public final DisplayListener listener;

    public DisplayListenerRemover(DisplayManager displayManager, DisplayListener listener) {
        this.displayManager = displayManager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DisplayManager displayManager = this.displayManager;
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(this.listener);
        }
    }
}
