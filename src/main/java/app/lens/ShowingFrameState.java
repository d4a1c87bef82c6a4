/*
 * Immutable state pairing a video holder with a float position. Equality uses Float.compare and
 * the hash uses Float.floatToIntBits, so two NaN positions are equal while 0.0 and -0.0 differ,
 * and the two methods stay consistent.
 */
package app.lens;

public final class ShowingFrameState extends AbstractBase11 {
	public final DefaultsHolder videoUri;
	public final float position;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ShowingFrameState) {
				ShowingFrameState otherState = (ShowingFrameState)other;
				if (Preconditions6.equal(this.videoUri, otherState.videoUri) && Float.compare(this.position, otherState.position) == 0) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		DefaultsHolder videoUri = this.videoUri;
		return (videoUri != null ? videoUri.hashCode() : 0) * 31 + Float.floatToIntBits(this.position);
	}

	public final String toString() {
		return "ShowingFrame(videoUri=" + this.videoUri + ", position=" + this.position + ")";
	}

	public ShowingFrameState(DefaultsHolder videoUri, float position) {
		super(null);
		Preconditions6.checkNotNull(videoUri, "videoUri");
		this.videoUri = videoUri;
		this.position = position;
	}
}
