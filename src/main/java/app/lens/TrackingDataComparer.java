package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

import java.io.File;

public final class TrackingDataComparer implements CameraEventListener {
    public gm1<File> a(String trackingDataName, File actualTrackingData, byte[] actualTrackingDataMd5, String trackingDataHash) {
        Preconditions6.i(trackingDataName, "trackingDataName");
        Preconditions6.i(actualTrackingData, "file");
        Preconditions6.i(actualTrackingDataMd5, "actual");
        Preconditions6.i(trackingDataHash, "expected");
        gm1 single = gm1.f(new TrackingDataHashCheck<>(actualTrackingDataMd5, trackingDataHash, actualTrackingData));
        Preconditions6.g(single, "Single.create<File> { em…)\n            }\n        }");
        // The tag is looked up but its value is not used.
        DebugTag tag = DebugTag.LOOKSERY;
        return single;
    }
}
