/*
 * Declares the audio path: an AudioSource takes AudioSinks, and each sink reports its sample rate,
 * channel count and buffer size and subscribes a callback for AudioFrames, with attach and
 * subscribe each returning a Closeable handle.
 */
package com.belrorix.camerakit;

import java.io.Closeable;

import rf.ValueCallback;

public interface AudioSource extends FrameSource {

    /**
     * Attach {@link AudioSink} to the {@link AudioSource}.
     */
    Closeable attach(AudioSink sink);

    interface AudioSink {

        interface AudioFrame {

            byte[] getBuffer();

            int getLength();

            void release();
        }

        int getSampleRate();

        int getChannelCount();

        int getBufferSize();

        Closeable subscribe(ValueCallback<AudioFrame> onFrame);

    }
}
