/*
 * Consumes raw audio byte buffers. On the first call it builds a FrameSource from this consumer
 * and the given format, attaches that to the audio source, and stores the result in the shared
 * holder. On every call, including the first, it wraps the buffer and offset as an audio frame and
 * hands it to the current frame consumer.
 */
package app.lens;

import com.belrorix.camerakit.AudioInputs;
import com.belrorix.camerakit.AudioSource;
import com.belrorix.camerakit.internal.MutableValueHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioDataConsumer implements IndexedConsumer<byte[]> {
    public final MutableValueHolder audioSink;
    public final AudioSource audioProcessor;
    /**
     * The compare-and-set on this flag keeps the one-time attach correct even if the first frames
     * arrive on several threads at once.
     */
    public final AtomicBoolean started;

    /**
     * Defaults to a no-op, so frames delivered before a real consumer is assigned are dropped.
     */
    public app.consumers.FrameConsumer<AudioSource.Input.Frame> consumer = NoOpFrameConsumer.INSTANCE;

    @Override
    public void consume(Object obj, int offset, AudioFormat format) {
        byte[] audioData = (byte[]) obj;
        Preconditions6.checkNotNullParameter(audioData, "audioData");
        Preconditions6.checkNotNullParameter(format, "audioFormat");
        // The audio source is attached only once, on the first delivered frame.
        if (this.started.compareAndSet(false, true)) {
            FrameSource frameSource = new FrameSource(this, format);
            this.audioSink.value = this.audioProcessor.attach(frameSource);
        }
        this.consumer.accept(AudioInputs.wrapAudioFrame(audioData, offset));
    }

    public AudioDataConsumer(MutableValueHolder mutableValueHolder, AudioSource audioSource) {
        this.audioSink = mutableValueHolder;
        this.audioProcessor = audioSource;
        this.started = new AtomicBoolean(false);
    }
}
