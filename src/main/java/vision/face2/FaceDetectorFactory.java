/*
 * Builds GmsFaceDetector instances around a fresh Play services FaceDetector per call, configured
 * from the given settings; create and createDetector differ only in the boolean handed to
 * GmsFaceDetector, which becomes its LeakGuard's third argument.
 */
package vision.face2;

import android.content.Context;

import com.google.android.gms.vision.face.FaceDetector;
import com.belrorix.dagger.qualifier.ForApplication;

import vision.face.DetectorFactory;
import vision.face.FaceDetector2;

public final class FaceDetectorFactory implements DetectorFactory {
    private final Context context;

    public FaceDetectorFactory(@ForApplication Context context) {
        this.context = context;
    }

    private final FaceDetector createGmsDetector(DetectorFactory.Settings2 settings) {
        // d receives 1 unless the settings prefer speed over accuracy, and e receives the
        // largest-face-only flag.
        return new FaceDetector.Builder(this.context).f(false).c(0).b(0).d(!settings.getPreferSpeedOverAccuracy() ? 1 : 0).e(settings.getDetectLargestFaceOnly()).a();
    }

    @Override
    public FaceDetector2 create(DetectorFactory.Settings2 settings) {
        return new GmsFaceDetector(createGmsDetector(settings), true);
    }

    @Override
    public FaceDetector2 createDetector(DetectorFactory.Settings2 settings) {
        return new GmsFaceDetector(createGmsDetector(settings), false);
    }
}
