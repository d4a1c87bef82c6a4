package app.lens;

public final class ServerMetricWrapper implements TimestampedEvent {
    public final RunningStatsMetric businessMetric;
    public final ServerEvent serverEvent;

    public ServerMetricWrapper(RunningStatsMetric businessMetric, ServerEvent serverEvent) {
        Preconditions6.checkNotNull(businessMetric, "businessMetric");
        Preconditions6.checkNotNull(serverEvent, "serverEvent");
        this.businessMetric = businessMetric;
        this.serverEvent = serverEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ServerMetricWrapper))
            return false;
        ServerMetricWrapper that = (ServerMetricWrapper) other;
        return Preconditions6.areEqual(this.businessMetric, that.businessMetric) && Preconditions6.areEqual(this.serverEvent, that.serverEvent);
    }

    @Override
    public long getTimestamp() {
        return this.businessMetric.getTimestamp();
    }

    @Override
    public int hashCode() {
        RunningStatsMetric keyReadMetric = this.businessMetric;
        int business = 0;
        int hashBusiness = (keyReadMetric != null ? keyReadMetric.hashCode() : 0) * 31;
        GeneratedMessageLite serverEvent = this.serverEvent;
        if (serverEvent != null) {
            business = serverEvent.hashCode();
        }
        return hashBusiness + business;
    }

    @Override
    public String toString() {
        return "Wrapper(businessMetric=" + this.businessMetric + ", serverEvent=" + this.serverEvent + ")";
    }
}
