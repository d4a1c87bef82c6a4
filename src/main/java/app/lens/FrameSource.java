/*
 * Adapts an AudioDataConsumer to AudioSource.AudioSink: the constructor copies sample rate,
 * channel count and buffer size from an AudioFormat into width, height and rotation, which the
 * three getters return. subscribe points the consumer at the given frame callback and returns a
 * SessionCloser for this source.
 */
package app.lens;

import com.belrorix.camerakit.AudioSource;

import java.io.Closeable;

public final class FrameSource implements AudioSource.AudioSink {
	public final AudioDataConsumer frameSink;
	public final int width;
	public final int height;
	public final int rotation;

	public FrameSource(AudioDataConsumer audioDataConsumer, AudioFormat audioFormat) {
		frameSink = audioDataConsumer;
		width = audioFormat.getSampleRate();
		height = audioFormat.getChannels();
		rotation = audioFormat.getBufferSize();
	}

	@Override
	public Closeable subscribe(rf.FrameCallback<AudioSource.AudioSink.AudioFrame> onFrameAvailable) {
		Preconditions6.checkNotNull(onFrameAvailable, "onFrameAvailable");
		// Replaces any callback set by an earlier subscribe.
		this.frameSink.consumer = onFrameAvailable;
		SessionCloser closer = new SessionCloser(this);
		return closer;
	}

	@Override
	public int getSampleRate() {
		return width;
	}

	@Override
	public int getChannelCount() {
		return height;
	}

	@Override
	public int getBufferSize() {
		return rotation;
	}
}
