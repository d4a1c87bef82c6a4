/*
 * Supplies face detectors through the external face detector hook. On each create call it chooses
 * between a detector from the mobile-services factory and the no-op detector. The choice rests on
 * a configuration flag that is read again on every call, so a change to the flag affects only
 * detectors created afterwards. A real detector is wrapped in MobileFaceDetector together with the
 * analytics handler.
 */
package app.lens;

import com.looksery.sdk.facedetector.ExternalFaceDetectorFactory;
import com.looksery.sdk.facedetector.FaceDetector;

import vision.face.DetectorFactory;

public final class ConfigurableFaceDetectorFactory implements ExternalFaceDetectorFactory {
    public final DetectorFactory mobileServicesDetectorFactory;
    public final ConfigurationRepository configurationRepository;
    public final AnalyticsEventHandler analyticsEventHandler;

    public ConfigurableFaceDetectorFactory(
            DetectorFactory mobileServicesFaceDetectorFactory,
            ConfigurationRepository configurationRepository,
            AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkParameterNotNull(mobileServicesFaceDetectorFactory, "mobileServicesFaceDetectorFactory");
        Preconditions6.checkParameterNotNull(configurationRepository, "configurationRepository");
        Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
        this.mobileServicesDetectorFactory = mobileServicesFaceDetectorFactory;
        this.configurationRepository = configurationRepository;
        this.analyticsEventHandler = analyticsEventHandler;
    }

    @Override
    public FaceDetector create(DetectionQuality quality) {
        Preconditions6.checkParameterNotNull(quality, "quality");
        FaceDetector detector;
        // A real detector is built only when ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE is enabled;
        // otherwise execution falls through to the no-op detector.
        if (configurationRepository.getConfiguration()
                .isEnabled(com.belrorix.camerakit.internal.LensFeature.ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE)) {
            return new MobileFaceDetector(
                    mobileServicesDetectorFactory.createDetector(
                            new DetectorFactory.Settings2(
                                    quality != DetectionQuality.HIGH,
                                    false,
                                    2, null)),
                    analyticsEventHandler);
        }
        // The no-op detector is returned whenever the feature is off.
        detector = FaceDetector.NOOP;
        Preconditions6.checkValueNotNull(detector, "ExternalFaceDetector.NOOP");
        return detector;
    }
}
