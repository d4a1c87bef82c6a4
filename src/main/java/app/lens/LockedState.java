/*
 * Immutable locked event holding a call site and a snappable flag; equality and hash use both
 * fields, and toString prints the flag under the label isSnappble.
 */
package app.lens;

public final class LockedState extends LensEventBase3 {
	public final com.belrorix.camerakit.internal.CallSiteInfo callSite;
	public final boolean snappable;

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof LockedState) {
				LockedState otherState = (LockedState)other;
				if (Preconditions6.equal(this.callSite, otherState.callSite) && this.snappable == otherState.snappable) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		com.belrorix.camerakit.internal.CallSiteInfo callSite = this.callSite;
		// The hash is the call site's hash times 31 plus 1 when snappable; e.g. call site hash 10
		// gives 311 when snappable and 310 when not.
		int result = (callSite != null ? callSite.hashCode() : 0) * 31;
		boolean snappable = this.snappable;
		byte snappableBit = (byte)(snappable ? 1 : 0);
		return result + (snappableBit != 0 ? 1 : snappableBit);
	}

	public final String toString() {
		return "Locked(callSite=" + this.callSite + ", isSnappble=" + this.snappable + ")";
	}

	public LockedState(com.belrorix.camerakit.internal.CallSiteInfo callSite, boolean snappable) {
		super(null);
		Preconditions6.checkNotNull(callSite, "callSite");
		this.callSite = callSite;
		this.snappable = snappable;
	}
}
