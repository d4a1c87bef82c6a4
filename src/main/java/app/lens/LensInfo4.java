package app.lens;

public final class LensInfo4 extends LensInfoBase {
    public final LensId lensId;
    public final long memory;
    public final long size;
    public final long lastUpdatedTimestamp;
    public final String resourceType;

    public LensInfo4(LensId lensId, String resourceType, long memory, long size, long lastUpdatedTimestamp) {
        super(null);
        Preconditions6.checkParameterIsNotNull(lensId, "lensId");
        Preconditions6.checkParameterIsNotNull(resourceType, "resourceType");
        this.lensId = lensId;
        this.resourceType = resourceType;
        this.memory = memory;
        this.size = size;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof LensInfo4)) {
            return false;
        }
        LensInfo4 it = (LensInfo4) that;
        return Preconditions6.areEqual(this.lensId, it.lensId) && Preconditions6.areEqual(this.resourceType, it.resourceType) && this.memory == it.memory && this.size == it.size && this.lastUpdatedTimestamp == it.lastUpdatedTimestamp;
    }

    @Override
    public int hashCode() {
        int _hashCode = (this.lensId != null ? this.lensId.hashCode() : 0) * 31;
        String str = this.resourceType;

        int result = (_hashCode + (str != null ? str.hashCode() : 0)) * 31;
        long j = this.memory;
        result = (result + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.size;
        result = (result + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.lastUpdatedTimestamp;
        return result + ((int) (j3 ^ (j3 >>> 32)));
    }

    @Override
    public String toString() {
        return "LensInfo(lensId=" + this.lensId + ", resourceType=" + this.resourceType + ", memory=" + this.memory + ", size=" + this.size + ", lastUpdatedTimestamp=" + this.lastUpdatedTimestamp + ")";
    }
}
