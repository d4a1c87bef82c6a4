/*
 * Immutable event recording a selected lens with its position, the lens count, a postponed flag
 * and the camera facing. Equality compares all five fields, the lens by Preconditions6.equal and
 * the rest with ==, and hashCode combines the same fields so equal states hash alike.
 */
package app.lens;

public final class LensSelectedState extends AbstractConfigBase {
	public final RequestConfig lens;
	public final int lensPosition;
	public final int lensCount;
	public final boolean lensPostponed;
	public final int cameraFacing;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LensSelectedState) {
				LensSelectedState otherState = (LensSelectedState)other;
				if (Preconditions6.equal(this.lens, otherState.lens) && this.lensPosition == otherState.lensPosition && this.lensCount == otherState.lensCount && this.lensPostponed == otherState.lensPostponed && this.cameraFacing == otherState.cameraFacing) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		RequestConfig lens = this.lens;
		int result = lens != null ? lens.hashCode() : 0;
		// Worked example: lens hash 7, position 2 and count 5 give ((7*31+2)*31+5)*31 = 210614;
		// postponed true adds 1, and facing 1 then gives 210615*31+1 = 6529066.
		result = ((result * 31 + this.lensPosition) * 31 + this.lensCount) * 31;
		boolean lensPostponed = this.lensPostponed;
		byte postponedBit = (byte)(lensPostponed ? 1 : 0);
		return (result + (postponedBit != 0 ? 1 : postponedBit)) * 31 + this.cameraFacing;
	}

	public final String toString() {
		return "OnLensSelected(lens=" + this.lens + ", lensPosition=" + this.lensPosition + ", lensCount=" + this.lensCount + ", lensPostponed=" + this.lensPostponed + ", cameraFacing=" + this.cameraFacing + ")";
	}

	public LensSelectedState(RequestConfig lens, int lensPosition, int lensCount, boolean lensPostponed, int cameraFacing) {
		super(null);
		Preconditions6.checkNotNull(lens, "lens");
		this.lens = lens;
		this.lensPosition = lensPosition;
		this.lensCount = lensCount;
		this.lensPostponed = lensPostponed;
		this.cameraFacing = cameraFacing;
	}
}
