/*
 * Immutable wrapper around one LensId; equality, hash and toString rest on that id alone, so infos
 * with equal ids behave as the same key.
 */
package app.lens;

public final class TrackingInfo {
	public final LensId analyticsId;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TrackingInfo) {
				TrackingInfo otherInfo = (TrackingInfo)other;
				if (Preconditions6.equal(this.analyticsId, otherInfo.analyticsId)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		LensId analyticsId = this.analyticsId;
		return analyticsId != null ? analyticsId.hashCode() : 0;
	}

	public final String toString() {
		return "TrackingInfo(analyticsId=" + this.analyticsId + ")";
	}

	public TrackingInfo(LensId analyticsId) {
		super();
		Preconditions6.checkNotNull(analyticsId, "analyticsId");
		this.analyticsId = analyticsId;
	}
}
