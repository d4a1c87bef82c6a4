package app.lens;

import android.os.Build;

public abstract class EmulatorDetector {
    public static final boolean isEmulator;

    static {
        String fingerprint = Build.FINGERPRINT;
        // Fixed once at class load. A null fingerprint counts as not an emulator.
        isEmulator = fingerprint != null ? StringsExtensions.startsWith(fingerprint, "generic", false, 2, null) : false;
    }
}
