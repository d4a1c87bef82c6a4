package app.lens;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Polls an {@link AudioTrack} for its {@link android.media.AudioTimestamp} and keeps the frame position
 * growing past 32-bit wraparounds.
 */
public final class AudioTimestampTracker {

	public final AudioTrack track;
	public final AudioTimestamp timestamp;
	public long positionMicros;
	public long lastPosition;
	public long wrapCount;

	public AudioTimestampTracker(AudioTrack track) {
		this.track = track;
		this.timestamp = new AudioTimestamp();
	}

	/**
	 * Polls the track for its timestamp and updates the extended frame position.
	 *
	 * @return `true` if a timestamp was available.
	 */
	public boolean updateTimestamp() {
		// When no timestamp is available, every field keeps its previous value.
		boolean timestampAquired = track.getTimestamp(timestamp);
		if (timestampAquired) {
			final long framesPosition = timestamp.framePosition;
			if (lastPosition > framesPosition) {
				// The frame position went backwards, so it wrapped around.
				wrapCount++;
			}
			lastPosition = framesPosition;
			// Adds 2^32 for each detected wrap, so after one wrap a raw position of 10 becomes
			// 4294967306.
			positionMicros = framesPosition + (wrapCount << 32);
		}
		return timestampAquired;
	}
}
