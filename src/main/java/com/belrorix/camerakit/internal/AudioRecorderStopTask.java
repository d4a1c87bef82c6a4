/*
 * Wraps an AudioSink2's stop as a no-argument producer that stops the audio record and then tries
 * to send an end-of-stream frame to the sink's frame receiver. The sink's audio record must exist
 * and must not already be stopped. It is stopped only if recording had started, and the result is
 * true unless the sink has recorded a failure.
 */
package com.belrorix.camerakit.internal;

import app.lens.AudioReceiver;
import app.lens.AudioSink2;
import app.lens.FrameReceiver;
import app.lens.Preconditions3;
import app.lens.Producer;

public final class AudioRecorderStopTask extends FunctionReferenceBase implements Producer {
    public AudioRecorderStopTask(AudioSink2 audioSink2) {
        super(0, audioSink2, AudioSink2.class, "stop", "stop()Z", 0);
    }

    @Override
    public final Object produce() {
        AudioSink2 audioSink = (AudioSink2) this.receiver;
        audioSink.logger.debug("Stop recording, mAudioRecordStopped = %b, mAudioRecordIsNull = %b", audioSink.audioRecordStopped, audioSink.audioRecord == null);
        // Both checks run before any state changes, so a second stop, or a stop after release,
        // throws without touching the shared recorder count.
        Preconditions3.checkNotNull(audioSink.audioRecord, "Cannot stop. Already released.");
        Preconditions3.checkState(!audioSink.audioRecordStopped, "Cannot stop. Already stopped.");
        // If recording never started, the recorder is not stopped and the count is not
        // decremented, but the end-of-stream frame is still attempted.
        if (audioSink.recordingStarted) {
            audioSink.audioRecord.stop();
            audioSink.audioRecordStopped = true;
            // Duration is wall-clock time since the recorded start: a start at 1000 ms and a stop
            // at 4500 ms give 3500.
            audioSink.recordingDuration = System.currentTimeMillis() - audioSink.recordingStartTime;
            // The count is static and shared by all sinks; a nonzero value after decrementing
            // means other recorders are still active and is only logged.
            int activeCount = AudioSink2.ACTIVE_RECORDER_COUNT.decrementAndGet();
            if (activeCount != 0) {
                audioSink.logger.debug("stop(): The active audio recorder count is %d", activeCount);
            }
        }
        // The end-of-stream timestamp comes from the total sample count, not from the clock.
        long presentationTimeUs = audioSink.timestampCalculator.calculate(audioSink.totalSamples);
        // If the receiver cannot take frames, the frame is dropped and this is only logged; the
        // return value still depends only on the failure flag.
        if (((AudioReceiver) audioSink.frameReceiver).canReceive()) {
            FrameReceiver frameReceiver = audioSink.frameReceiver;
            byte[] eosBuffer = audioSink.eosBuffer;
            int length = eosBuffer.length;
            // flag 4 marks the end-of-stream frame
            ((AudioReceiver) frameReceiver).receive(eosBuffer, 0, length, presentationTimeUs, presentationTimeUs, 4);
            audioSink.logger.debug("Send EOS frame with, presentationTimeUs=%d", presentationTimeUs);
        } else {
            audioSink.logger.debug("Cannot send EOF due to AudioReceiver cannot receive frame");
        }
        return !audioSink.failed;
    }
}
