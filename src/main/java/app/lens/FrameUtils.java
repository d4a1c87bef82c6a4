/*
 * Frame helpers for orientation and pixel size.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

/**
 * General utils class for frames
 */
public abstract class FrameUtils {

    /**
     * A rotation is upright when it is a multiple of 180, e.g. 0, 180 and -180 are true while 90
     * and 270 are false.
     */
    public static final boolean isUpright(int rotation) {
        return rotation % 180 == 0;
    }

    /**
     * Reads the width and height of a bitmap or image frame without adjusting for rotation; any
     * other FrameSource throws UnknownResultException.
     */
    public static final IntPair frameSize(FrameSource frame) {
        IntPair size;

        if (frame instanceof BitmapFrame2) {
            size = new IntPair(((BitmapFrame2) frame).bitmap.getWidth(), ((BitmapFrame2) frame).bitmap.getHeight());
        } else {
            if (!(frame instanceof ImageFrame2)) {
                throw new UnknownResultException();
            }

            size = new IntPair(((ImageFrame2) frame).image.getWidth(), ((ImageFrame2) frame).image.getHeight());
        }

        return size;
    }
}
