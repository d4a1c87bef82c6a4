package com.belrorix.camerakit.internal;

import vision.face.DetectorFactory;
import vision.face2.FaceDetectorFactory;
import app.lens.ContextLensSessionFactory;
import lens.ValueSupplier;

/**
 * Provides a face detector factory, falling back to {@link DetectorFactory.DefaultDetectorFactory}
 * when the Google Play Services face detector classes are not available.
 */
public final class FaceDetectorProvider extends LambdaBase implements ValueSupplier {

  public final ContextLensSessionFactory detectorSource;

  public FaceDetectorProvider(ContextLensSessionFactory detectorSource) {
    super(0);
    this.detectorSource = detectorSource;
  }

  @Override
  public Object invoke() {
    Object detectorFactory;
    try {
      // Pre-check that the detector classes can be loaded
      ClassLoader sourceClassLoader = detectorSource.getClass().getClassLoader();
      // With a null loader the probe is skipped, and a missing class then surfaces as
      // NoClassDefFoundError from the constructor, which is also caught.
      if (sourceClassLoader != null) {
        sourceClassLoader.loadClass(
          "com.google.android.gms.vision.face.FaceDetector"
        );
      }
      detectorFactory = new FaceDetectorFactory(detectorSource.context);
    } catch (ClassNotFoundException | NoClassDefFoundError error) {
      // Fall back to the default factory.
      detectorFactory = DetectorFactory.DefaultDetectorFactory.INSTANCE;
    }
    return detectorFactory;
  }
}
