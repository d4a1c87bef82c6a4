package app.lens;

import com.belrorix.camerakit.internal.ElementSet;
import com.belrorix.camerakit.internal.StatusCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class HedgingPolicy {
    public static final HedgingPolicy DEFAULT_POLICY = new HedgingPolicy(1, 0, Collections.emptySet());
    public final long hedgingDelayNanos;
    public final int maxAttempts;
    public final Set<StatusCode> nonFatalStatusCodes;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set<StatusCode> nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = ElementSet.copyOf(nonFatalStatusCodes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HedgingPolicy hedgingPolicy = (HedgingPolicy) obj;
        return this.maxAttempts == hedgingPolicy.maxAttempts && this.hedgingDelayNanos == hedgingPolicy.hedgingDelayNanos && EqualityUtils.areEqual(this.nonFatalStatusCodes, hedgingPolicy.nonFatalStatusCodes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes});
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(HedgingPolicy.class.getSimpleName());
        toStringHelper.add("maxAttempts", String.valueOf(this.maxAttempts));
        toStringHelper.add("hedgingDelayNanos", String.valueOf(this.hedgingDelayNanos));
        toStringHelper.add("nonFatalStatusCodes", this.nonFatalStatusCodes);
        return toStringHelper.toString();
    }
}
