package app.lens;

import java.util.Arrays;

public final class TraceEvent {
  public final String description;
  public final com.belrorix.camerakit.internal.Severity severity;
  public final long timestampNanos;
  public final ProvidesTs2 channelRef;
  public final ProvidesTs2 subchannelRef;

  public TraceEvent(
      String description,
      com.belrorix.camerakit.internal.Severity severity,
      long timestampNanos,
      ProvidesTs2 channelRef,
      ProvidesTs2 subchannelRef) {
    this.description = description;
    this.severity = Preconditions3.checkNotNull(severity, "severity");
    this.timestampNanos = timestampNanos;
    this.channelRef = channelRef;
    this.subchannelRef = subchannelRef;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TraceEvent)) {
      return false;
    }
    TraceEvent that = (TraceEvent) o;
    return EqualityUtils.areEqual(this.description, that.description)
        && EqualityUtils.areEqual(this.severity, that.severity)
        && this.timestampNanos == that.timestampNanos
        && EqualityUtils.areEqual(this.channelRef, that.channelRef)
        && EqualityUtils.areEqual(this.subchannelRef, that.subchannelRef);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{description, severity, timestampNanos, channelRef, subchannelRef});
  }

  @Override
  public String toString() {
    return new ToStringHelper(getClass().getSimpleName())
        .add("description", description)
        .add("severity", severity)
        .add("timestampNanos", String.valueOf(timestampNanos))
        .add("channelRef", channelRef)
        .add("subchannelRef", subchannelRef)
        .toString();
  }
}
