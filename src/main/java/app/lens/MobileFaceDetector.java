/*
 * Connects a vision face detector to the SDK FaceDetector interface. It wraps the image buffer in
 * a frame, runs detection and flattens each face to four floats (x, y, width, height) in one
 * array. isOperational reports the detector's state to analytics on every call. close releases the
 * wrapped detector.
 */
package app.lens;

import com.looksery.sdk.facedetector.FaceDetector;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import vision.face.Face;
import vision.face.FaceDetector2;
import vision.face.Frame2;

public final class MobileFaceDetector implements FaceDetector {

    public final FaceDetector2 detector;
    public final AnalyticsEventHandler analyticsEventHandler;

    @Override
    public void close() throws IOException {
        this.detector.close();
    }

    @Override
    public float[] detectFacesOnImage(int width, int height, ByteBuffer image) {

        Preconditions6.checkNotNullParameter(image, "image");
        // The buffer is passed on with width and height as given; this code does no copy or format
        // check.
        Iterable faces = this.detector.detect(Frame2.Companion.create(image, width, height));

        Collection<Float> boxes = new ArrayList<>();
        Iterator iterator = faces.iterator();
        while (iterator.hasNext()) {
            Face it = (Face) iterator.next();
            // Values are added in x, y, width, height order, so the caller finds face i at indices
            // 4i to 4i+3. Two faces give an 8-element array.
            CollectionMutations.addAll(boxes, CollectionUtilsKt.listOf(new Float[]{it.getX(), it.getY(), it.getWidth(), it.getHeight()}));
        }

        // Flatten the collected box values into a primitive array
        Preconditions6.checkNotNullParameter(boxes, "$this$toFloatArray");
        // When no face is found, the result is an empty array rather than null.
        float[] coordinates = new float[boxes.size()];
        Iterator<Float> valueIterator = boxes.iterator();
        int index = 0;
        while (valueIterator.hasNext()) {
            coordinates[index] = ((Number) valueIterator.next()).floatValue();
            index++;
        }
        return coordinates;
    }

    @Override
    public boolean isOperational() {

        // Every call emits one FaceDetectorStatusEvent, so each poll of this method adds an
        // analytics event.
        boolean operational = this.detector.isOperational();
        FaceDetectorStatusEvent event = new FaceDetectorStatusEvent(operational);
        this.analyticsEventHandler.handle(event);
        return operational;
    }

    public MobileFaceDetector(FaceDetector2 detector, AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkNotNullParameter(detector, "mobileServicesFaceDetector");
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        this.detector = detector;
        this.analyticsEventHandler = analyticsEventHandler;
    }
}
