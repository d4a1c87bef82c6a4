/*
 * Defines how face detectors are built from Settings2, a value class holding two flags. It also
 * supplies DefaultDetectorFactory, a singleton whose detectors report themselves as not
 * operational and return gs8.l for every frame. In the default factory, create forwards to
 * createDetector, and neither method reads the settings passed in.
 */
package vision.face;

import com.belrorix.camerakit.internal.gs8;

import java.util.List;

import app.lens.p84;

public interface DetectorFactory {

    FaceDetector2 create(Settings2 settings2);

    FaceDetector2 createDetector(Settings2 settings2);

    final class Settings2 {
        private final boolean preferSpeedOverAccuracy;
        private final boolean detectLargestFaceOnly;

        public Settings2() {
            // Mask 3 sets both bits, so the defaults are preferSpeedOverAccuracy true and
            // detectLargestFaceOnly false; the false arguments are overridden.
            this(false, false, 3, null);
        }

        public Settings2(boolean preferSpeedOverAccuracy, boolean detectLargestFaceOnly) {
            this.preferSpeedOverAccuracy = preferSpeedOverAccuracy;
            this.detectLargestFaceOnly = detectLargestFaceOnly;
        }

        // Bits set in mask select the default value of the matching parameter.
        public Settings2(boolean preferSpeedOverAccuracy, boolean detectLargestFaceOnly, int mask, p84 marker) {
            // Bit 1 forces preferSpeedOverAccuracy to true and bit 2 forces detectLargestFaceOnly
            // to false; for example, (false, true, 2, null) yields (false, false). The marker
            // argument is ignored.
            this((mask & 1) != 0 ? true : preferSpeedOverAccuracy, (mask & 2) != 0 ? false : detectLargestFaceOnly);
        }

        public final boolean getDetectLargestFaceOnly() {
            return this.detectLargestFaceOnly;
        }

        public final boolean getPreferSpeedOverAccuracy() {
            return this.preferSpeedOverAccuracy;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Settings2)) return false;
            Settings2 settings = (Settings2) o;
            return this.preferSpeedOverAccuracy == settings.preferSpeedOverAccuracy && this.detectLargestFaceOnly == settings.detectLargestFaceOnly;
        }

        @Override
        public int hashCode() {
            // Matches equals, which compares both flags; the result is always 0, 1, 31 or 32.
            return (this.preferSpeedOverAccuracy ? 1 : 0) * 31 + (this.detectLargestFaceOnly ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Settings(preferSpeedOverAccuracy=" + this.preferSpeedOverAccuracy + ", detectLargestFaceOnly=" + this.detectLargestFaceOnly + ")";
        }
    }

    final class DefaultDetectorFactory implements DetectorFactory {
        /**
         * Single shared instance; the private constructor keeps other code from creating more.
         */
        public static final DefaultDetectorFactory INSTANCE = new DefaultDetectorFactory();

        private DefaultDetectorFactory() {
        }

        @Override
        public FaceDetector2 create(Settings2 settings2) {
            return this.createDetector(settings2);
        }

        @Override
        public FaceDetector2 createDetector(Settings2 settings2) {
            // Returns a new NoopDetector on each call, whatever settings are given.
            return new NoopDetector();
        }

        public static final class NoopDetector implements FaceDetector2 {
            /**
             * Nothing in this class sets the field, so isOperational always reports false.
             */
            private boolean operational = false;

            @Override
            public boolean isOperational() {
                return this.operational;
            }

            @Override
            public List<Face> detect(Frame2 frame) {
                // Returns gs8.l for every frame without looking at the frame.
                return gs8.l;
            }

            @Override
            public void close() {
            }
        }

    }

}
