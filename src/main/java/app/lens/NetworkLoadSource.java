/*
 * Describes a load that came from the network, under the "network" label. Equality, hashing and
 * text depend only on loadTime, and the size and media id passed to the constructor are not
 * stored.
 */
package app.lens;

public final class NetworkLoadSource extends BaseConfig {
    public final long loadTime;

    public NetworkLoadSource(long loadTime, long sizeBytes, String mediaId) {
        super("network", null);
        this.loadTime = loadTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkLoadSource) {
                NetworkLoadSource that = (NetworkLoadSource) other;
                if (this.loadTime == that.loadTime && Preconditions6.areEqual(null, null)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long loadTime = this.loadTime;
        // The long is folded by XORing its high and low halves, then scaled twice by 31; loadTime
        // 1 gives (1 * 31 + 0) * 31 + 0 = 961.
        return ((int) (loadTime ^ loadTime >>> 32) * 31 + (int) 0L) * 31 + 0;
    }

    @Override
    public String toString() {
        return "Network(loadTime=" + this.loadTime + ", sizeBytes=0, mediaId=" + (String) null + ")";
    }
}
