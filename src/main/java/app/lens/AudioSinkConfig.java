/*
 * Holds an immutable audio output configuration and derives a default buffer size in bytes from
 * it. The constructor copies the format fields first, so that getBufferSizeBytes can read them
 * when no explicit buffer size is given. PCM output sizes the buffer from the platform minimum and
 * the sample rate. Other encodings size it from a fixed maximum byte rate for each encoding.
 */
package app.lens;

import android.media.AudioTrack;

import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.PlatformInfo;

public final class AudioSinkConfig {

    public final boolean pcm;

    public final int inputFrameSize;

    public final int inputSampleRate;

    public final int outputFrameSize;

    public final int outputSampleRate;

    public final int outputChannelConfig;

    public final int outputEncoding;

    public final int bufferSize;
    public final boolean processingEnabled;
    public final boolean canApplyParameters;
    public final AudioProcessingStage[] audioProcessors;

    /**
     * Converts a frame count to microseconds at the output rate: 48000 frames at 48000 Hz gives
     * 1,000,000.
     */
    public long framesToUs(long frames) {
        return (frames * 1000000) / ((long) this.outputSampleRate);
    }

    /**
     * Reads only the output fields, so it is valid once those are assigned, including during
     * construction.
     */
    public final int getBufferSizeBytes() {
        int maxByteRate;
        if (this.pcm) {
            int minBufferSize = AudioTrack.getMinBufferSize(this.outputSampleRate, this.outputChannelConfig, this.outputEncoding);
            // AudioTrack.getMinBufferSize returns -2 when the rate, channel configuration or
            // encoding is not supported, and that fails this state check.
            Checks.checkState(minBufferSize != -2);
            long sampleRate = (long) this.outputSampleRate;
            int minBufferFrames = (int) (250000L * sampleRate / 1000000L);
            int frameSize = this.outputFrameSize;
            int maxBufferBytes = (int) Math.max(minBufferSize, sampleRate * 750000L / 1000000L * frameSize);
            int sdkVersion = PlatformInfo.sdkVersion;
            // The minimum is first capped at four times the platform minimum and at the 750 ms
            // size, then raised to the 250 ms size. At 48000 Hz, a frame size of 4 and a minimum
            // of 3840: 12000 frames give 48000 bytes, the cap is min(15360, 144000) = 15360, and
            // the result is 48000.
            return Math.max(minBufferFrames * frameSize, Math.min(minBufferSize * 4, maxBufferBytes));
        }
        int encoding = this.outputEncoding;
        // Maximum byte rate per encoding; passthrough buffers hold 250 ms of data.
        if (encoding != 14) {
            if (encoding != 17) {
                if (encoding != 18) {
                    if (encoding == 5) {
                        maxByteRate = 80000;
                    } else if (encoding == 6) {
                        maxByteRate = 768000;
                    } else if (encoding != 7) {
                        if (encoding == 8) {
                            maxByteRate = 2250000;
                        } else {
                            // Any encoding not listed above is rejected rather than given a
                            // guessed rate.
                            throw new IllegalArgumentException();
                        }
                    } else {
                        maxByteRate = 192000;
                    }
                } else {
                    maxByteRate = 768000;
                }
            } else {
                maxByteRate = 336000;
            }
        } else {
            maxByteRate = 3062500;
        }
        // Encoding 5 uses twice its rate, so 80000 becomes 160000 and yields 40000 bytes; encoding
        // 6 yields 768000 × 0.25 = 192000 bytes.
        return (int) (((long) (encoding != 5 ? maxByteRate : maxByteRate * 2)) * 250000 / 1000000);
    }

    public AudioSinkConfig(boolean pcm, int inputFrameSize, int inputSampleRate, int outputFrameSize, int outputSampleRate, int outputChannelConfig, int outputEncoding, int bufferSize, boolean processingEnabled, boolean canApplyParameters, AudioProcessingStage[] audioProcessors) {
        this.pcm = pcm;
        this.inputFrameSize = inputFrameSize;
        this.inputSampleRate = inputSampleRate;
        this.outputFrameSize = outputFrameSize;
        this.outputSampleRate = outputSampleRate;
        this.outputChannelConfig = outputChannelConfig;
        this.outputEncoding = outputEncoding;
        // A bufferSize of zero means the default is used, which reads the output fields assigned
        // just above.
        this.bufferSize = bufferSize == 0 ? getBufferSizeBytes() : bufferSize;
        this.processingEnabled = processingEnabled;
        this.canApplyParameters = canApplyParameters;
        this.audioProcessors = audioProcessors;
    }
}
