package vision.face;

import java.io.Closeable;
import java.util.List;

/**
 * Detects faces in a frame.
 */
public interface FaceDetector2 extends Closeable {

    /**
     * @return true if the detector is operational, false otherwise.
     */
    boolean isOperational();

    /**
     * @param frame input frame to process.
     * @return the faces detected in the frame, possibly empty.
     */
    List<Face> detect(Frame2 frame);

}
