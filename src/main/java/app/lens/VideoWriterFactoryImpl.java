/*
 * Creates video writers for the Looksery media SDK. Each writer is built by VideoWriterCreator
 * from the requested path and size, the frame-sink and encoder-pool providers, and the current
 * ready flag.
 */
package app.lens;

import com.looksery.sdk.media.VideoWriter;
import com.looksery.sdk.media.VideoWriterFactory;

public final class VideoWriterFactoryImpl implements VideoWriterFactory {
    public final Provider<FrameSink> frameSink;
    public final Provider<PlaybackController> encoderPool;

    @Override
    public VideoWriter createVideoWriter(String filePath, int width, int height) {
        // ready is read at call time, so each writer gets the value current when it is created;
        // the fourth argument is always null.
        return VideoWriterCreator.create(
                filePath, width, height, null, frameSink, encoderPool, ready);
    }

    /**
     * volatile, so a value written by one thread is visible to createVideoWriter running on
     * another.
     */
    public volatile boolean ready;

    public VideoWriterFactoryImpl(boolean ready, boolean useHardwareEncoderOnly, Provider<FrameSink> frameSink, Provider<PlaybackController> encoderPool) {

        this.frameSink = frameSink;
        this.encoderPool = encoderPool;
    }
}
