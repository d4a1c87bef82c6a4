package app.lens;

public final class LatencyReport {
    @com.belrorix.camerakit.internal.s0_2("lens_id")
    public final String lensId;
    @com.belrorix.camerakit.internal.s0_2("event_name")
    public final String eventName;
    @com.belrorix.camerakit.internal.s0_2("ts")
    public final long timestamp;
    @com.belrorix.camerakit.internal.s0_2("user_agent")
    public final String userAgent;
    @com.belrorix.camerakit.internal.s0_2("latencies")
    public final Object latencyProfile;

    static {
        new Placeholder13();
    }

    public LatencyReport(String lensId, String eventName, long timestamp, String userAgent, Object latencyProfile) {
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(eventName, "eventName");
        Preconditions6.checkNotNullParameter(userAgent, "userAgent");
        Preconditions6.checkNotNullParameter(latencyProfile, "latencyProfile");
        this.lensId = lensId;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.userAgent = userAgent;
        this.latencyProfile = latencyProfile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LatencyReport) {
                LatencyReport latencyReport = (LatencyReport) obj;
                return Preconditions6.areEqual(this.lensId, latencyReport.lensId) && Preconditions6.areEqual(this.eventName, latencyReport.eventName) && this.timestamp == latencyReport.timestamp && Preconditions6.areEqual(this.userAgent, latencyReport.userAgent) && Preconditions6.areEqual(this.latencyProfile, latencyReport.latencyProfile);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String lensIdValue = this.lensId;
        int i = 0;
        int result = (lensIdValue != null ? lensIdValue.hashCode() : 0) * 31;
        String eventNameValue = this.eventName;
        int result2 = (result + (eventNameValue != null ? eventNameValue.hashCode() : 0)) * 31;
        long time = this.timestamp;
        int result3 = (result2 + ((int) (time ^ (time >>> 32)))) * 31;
        String userAgentValue = this.userAgent;
        int result4 = (result3 + (userAgentValue != null ? userAgentValue.hashCode() : 0)) * 31;
        Object profile = this.latencyProfile;
        if (profile != null) {
            i = profile.hashCode();
        }
        return result4 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LatencyReport(lensId=");
        sb.append(this.lensId);
        sb.append(", eventName=");
        sb.append(this.eventName);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", latencyProfile=");
        sb.append(this.latencyProfile);
        sb.append(")");
        return sb.toString();
    }
}
