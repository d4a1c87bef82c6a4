/*
 * Immutable event wrapping one ProfilingMetricsEventData payload; equality, hash and string form
 * all derive from that payload alone.
 */
package app.lens;

public final class ProfilingMetricsEvent extends AbstractConfigBase {
    public final ProfilingMetricsEventData data;

    public ProfilingMetricsEvent(ProfilingMetricsEventData profilingMetricsEventData) {
        super(null);
        Preconditions6.checkNotNullParameter(profilingMetricsEventData, "data");
        this.data = profilingMetricsEventData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProfilingMetricsEvent) && Preconditions6.areEqual(this.data, ((ProfilingMetricsEvent) obj).data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the payload's hash; a null payload hashes to 0.
        ProfilingMetricsEventData profilingMetricsEventData = this.data;
        if (profilingMetricsEventData != null) {
            return profilingMetricsEventData.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The label reads OnProfilingMetricsEvent, not the class name.
        return "OnProfilingMetricsEvent(data=" + this.data + ")";
    }
}
