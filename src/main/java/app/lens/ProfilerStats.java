package app.lens;

import java.util.Map;

public final class ProfilerStats extends ProfilerBase {
    public final Map<String, Statistic> scopeStatistics;

    public ProfilerStats(Map<String, Statistic> scopeStatistics) {
        super(null);
        Preconditions6.checkNotNullParameter(scopeStatistics, "scopeStatistics");
        this.scopeStatistics = scopeStatistics;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProfilerStats) && Preconditions6.areEqual(this.scopeStatistics, ((ProfilerStats) obj).scopeStatistics);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<String, Statistic> map = this.scopeStatistics;
        if (map != null) {
            return map.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ProfilerStats(scopeStatistics=" + this.scopeStatistics + ")";
    }
}
