/*
 * Decodes byte chunks into track indexes: decode takes a ChunkBuffer, hands its backing array and
 * limit to the subclass's parse, and fills an OffsetTimeline with the parsed index and the chunk's
 * timing. A parse failure is returned as decode's result instead of thrown, and a successful
 * decode returns null.
 */
package app.lens;

import com.belrorix.camerakit.internal.DecoderInputBuffer;
import com.belrorix.camerakit.internal.ProcessingException2;

import java.nio.ByteBuffer;

public abstract class AudioDecoder extends SimpleDecoder implements ProgressCallback {
	@Override
	public void onProgress(long bytesLoaded) {

	}

	@Override
	public Exception decode(DecoderInputBuffer inputBuffer, Worker outputBuffer, boolean reset) {
		ChunkBuffer chunk = (ChunkBuffer)inputBuffer;
		OffsetTimeline timeline = (OffsetTimeline)outputBuffer;
		ProcessingException2 error;
		try {
			ByteBuffer data = chunk.data;
			// ByteBuffer.array() throws for a buffer that is not array-backed, so chunk data must
			// sit in a heap array; only the first limit bytes are handed on as the length.
			TrackIndex trackIndex = parse(data.array(), data.limit(), reset);
			long timeUs = chunk.timeUs;
			long bytesRead = chunk.bytesRead;
			timeline.timeUs = timeUs;
			timeline.delegate = trackIndex;
			// Uses bytesRead as the offset unless it holds Long.MAX_VALUE, in which case it falls
			// back to timeUs; e.g. bytesRead Long.MAX_VALUE and timeUs 5000 gives offsetUs 5000.
			timeline.offsetUs = bytesRead != Long.MAX_VALUE ? bytesRead : timeUs;
			timeline.addFlag(Integer.MIN_VALUE);
			error = null;
		} catch (ProcessingException2 e) {
			error = e;
		}

		return error;
	}

	@Override
	public DecoderInputBuffer createInputBuffer() {
		return new ChunkBuffer();
	}

	@Override
	public Worker createOutputBuffer() {
		return new SlotReleaseTask(this);
	}

	public abstract TrackIndex parse(byte[] bytes, int length, boolean reset) throws ProcessingException2;

	public AudioDecoder(String name) {
		// Two input and two output buffer slots are allocated up front.
		super(new ChunkBuffer[2], new OffsetTimeline[2]);
		this.setAllBufferTimestamps(1024);
	}
}
