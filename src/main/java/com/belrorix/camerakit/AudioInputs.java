/*
 * Builds audio inputs: wrapAudioFrame packs a caller's byte array and length into a pooled or new
 * frame, and createAudioSourceProvider pairs an executor with the default audio source.
 */
package com.belrorix.camerakit;

import com.belrorix.camerakit.internal.AudioSourceDefault;

import java.util.concurrent.ExecutorService;

import app.lens.AudioFramePools;
import app.lens.AudioSourceAttacher;
import app.lens.MutableAudioInputFrame;

public final class AudioInputs {

    public static final AudioSource.AudioSink.AudioFrame wrapAudioFrame(
            byte[] buffer,
            int size) {
        // Reuse a pooled frame when one is available.
        MutableAudioInputFrame frame = AudioFramePools.FRAME_POOL.acquire();
        // A null from acquire falls back to a new frame, so the method never returns null.
        if (frame == null) {
            frame = new MutableAudioInputFrame();
        }
        // The array is assigned, not copied, so later writes to it show through the frame; size is
        // not checked against its length.
        frame.buffer = buffer;
        frame.size = size;
        return frame;
    }

    public static final Source<AudioSource> createAudioSourceProvider(
            ExecutorService executorService) {
        return new AudioSourceAttacher(executorService, AudioSourceDefault.INSTANCE);
    }
}
