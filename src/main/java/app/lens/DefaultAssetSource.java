/*
 * Value type describing a default asset by its id, an encryption algorithm value and whether it is
 * edge cached. equals compares all three fields, and hashCode combines them in the same order, so
 * equal objects have the same hash.
 */
package app.lens;

import com.belrorix.camerakit.internal.rx0;

public final class DefaultAssetSource extends BaseEvent3 {

    public final LensId assetId;
    public final rx0 encryptionAlgorithm;
    public final boolean edgeCached;

    public DefaultAssetSource(
            LensId assetId,
            rx0 encryptionAlgorithm,
            boolean edgeCached) {

        super(null);
        Preconditions6.checkNotNull(assetId, "assetId");
        Preconditions6.checkNotNull(encryptionAlgorithm, "encryptionAlgorithm");
        this.assetId = assetId;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.edgeCached = edgeCached;
    }

    @Override
    public String toString() {
        return "Default(assetId=" + this.assetId + ", encryptionAlgorithm=" + this.encryptionAlgorithm + ", isEdgeCached=" + this.edgeCached + ")";
    }

    @Override
    public int hashCode() {
        LensId lensId = this.assetId;
        // Stays 0 when the algorithm is null.
        int i = 0;
        // The hash is (hash(assetId) * 31 + hash(encryptionAlgorithm)) * 31 + (edgeCached ? 1 :
        // 0). For example, field hashes 2 and 3 with edgeCached true give (2*31+3)*31+1 = 2016.
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        rx0 algorithm = this.encryptionAlgorithm;
        if (algorithm != null) {
            i = algorithm.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = this.edgeCached;
        int i3 = z ? 1 : 0;
        return i2 + i3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultAssetSource) {
                DefaultAssetSource other = (DefaultAssetSource) obj;
                // The ids and algorithms are compared through Preconditions6.equal, and the
                // edge-cached flag is compared by value.
                if (Preconditions6.equal(this.assetId, other.assetId) && Preconditions6.equal(this.encryptionAlgorithm, other.encryptionAlgorithm) && this.edgeCached == other.edgeCached) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
