package app.lens;

public final class Profile {
    public final LensMarker15 scope;
    public final Statistic statistic;
    public final String rawData;

    public Profile(LensMarker15 scope, Statistic statistic, String rawData) {
        Preconditions6.checkNotNull(scope, "scope");
        Preconditions6.checkNotNull(statistic, "statistic");
        Preconditions6.checkNotNull(rawData, "rawData");
        this.scope = scope;
        this.statistic = statistic;
        this.rawData = rawData;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Profile) {
                Profile profile = (Profile) o;
                if (Preconditions6.equal(this.scope, profile.scope) && Preconditions6.equal(this.statistic, profile.statistic) && Preconditions6.equal(this.rawData, profile.rawData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensMarker15 lensPerformanceScope = this.scope;
        int hashCode = (lensPerformanceScope != null ? lensPerformanceScope.hashCode() : 0) * 31;
        Statistic statistic = this.statistic;
        int hashCode2 = (hashCode + (statistic != null ? statistic.hashCode() : 0)) * 31;
        String str = this.rawData;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Profile(scope=" + this.scope + ", statistic=" + this.statistic + ", rawData=" + this.rawData + ")";
    }
}
