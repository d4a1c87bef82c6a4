package app.lens;

import android.os.Trace;

import com.belrorix.camerakit.internal.DeviceInfo;

public abstract class TraceCompat {
    public static void endSection() {
        if (DeviceInfo.sdkVersion >= 18) {
            Trace.endSection();
        }
    }

    public static void beginSection(String sectionName) {
        if (DeviceInfo.sdkVersion >= 18) {
            Trace.beginSection(sectionName);
        }
    }
}
