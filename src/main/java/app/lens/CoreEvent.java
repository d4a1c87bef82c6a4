package app.lens;

public final class CoreEvent extends HolderBase {
    public final int count;
    public final String interactionName;
    public final String interactionValue;
    public final boolean isFrontFacedCamera;
    public final double maxTime;
    public final int maxTimeCount;
    public final int sequence;
    public final double totalTime;

    public CoreEvent(String interactionName, int count, int maxTimeCount, double totalTime, double maxTime, String interactionValue, int sequence, boolean isFrontFacedCamera) {
        Preconditions6.checkParameter(interactionName, "interactionName");
        Preconditions6.checkParameter(interactionValue, "interactionValue");
        super(null);
        this.interactionName = interactionName;
        this.count = count;
        this.maxTimeCount = maxTimeCount;
        this.totalTime = totalTime;
        this.maxTime = maxTime;
        this.interactionValue = interactionValue;
        this.sequence = sequence;
        this.isFrontFacedCamera = isFrontFacedCamera;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoreEvent) {
                CoreEvent other = (CoreEvent) obj;
                if (!Preconditions6.equal(this.interactionName, other.interactionName) || this.count != other.count || this.maxTimeCount != other.maxTimeCount || Double.compare(this.totalTime, other.totalTime) != 0 || Double.compare(this.maxTime, other.maxTime) != 0 || !Preconditions6.equal(this.interactionValue, other.interactionValue) || this.sequence != other.sequence || this.isFrontFacedCamera != other.isFrontFacedCamera) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.interactionName;
        int hashCode = ((((str != null ? str.hashCode() : 0) * 31) + this.count) * 31) + this.maxTimeCount;
        long doubleToLongBits = Double.doubleToLongBits(this.totalTime);
        long doubleToLongBits2 = Double.doubleToLongBits(this.maxTime);
        String str2 = this.interactionValue;
        int hashCode2 = ((((((((hashCode * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + this.sequence) * 31;
        boolean z = this.isFrontFacedCamera;
        return hashCode2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CoreEvent(interactionName=" + this.interactionName + ", count=" + this.count + ", maxTimeCount=" + this.maxTimeCount + ", totalTime=" + this.totalTime + ", maxTime=" + this.maxTime + ", interactionValue=" + this.interactionValue + ", sequence=" + this.sequence + ", isFrontFacedCamera=" + this.isFrontFacedCamera + ")";
    }
}
