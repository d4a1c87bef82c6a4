package app.lens;

import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.wq8;

public final class LensTimeTracking {
    public final il<RequestConfig> lens;
    public final Stopwatch stopwatch;
    public final wq8<RequestConfig, Long> result;

    public LensTimeTracking(Stopwatch stopwatch, il<RequestConfig> lens, wq8<RequestConfig, Long> result) {
        Preconditions6.checkParameterIsNotNull(stopwatch, "stopwatch");
        Preconditions6.checkParameterIsNotNull(lens, "lens");
        this.stopwatch = stopwatch;
        this.lens = lens;
        this.result = result;
    }

    @Override
    public String toString() {
        return "LensUsedTimeTracking(stopwatch=" + this.stopwatch + ", lens=" + this.lens + ", result=" + this.result + ")";
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof LensTimeTracking)) {
            return false;
        }
        LensTimeTracking tracking = (LensTimeTracking) that;
        return Preconditions6.areEqual(this.stopwatch, tracking.stopwatch) && Preconditions6.areEqual(this.lens, tracking.lens) && Preconditions6.areEqual(this.result, tracking.result);
    }

    @Override
    public int hashCode() {
        int _hashCode = (this.stopwatch != null ? this.stopwatch.hashCode() : 0) * 31;
        il<RequestConfig> optional = this.lens;

        int result = (_hashCode + (optional != null ? optional.hashCode() : 0)) * 31;
        wq8<RequestConfig, Long> pair2 = this.result;
        return result + (pair2 != null ? pair2.hashCode() : 0);
    }

    // Copies receiver; fields whose bit is set in value are taken from receiver instead of the arguments.
    public static LensTimeTracking copy(LensTimeTracking receiver, Stopwatch stopwatch, il optional, wq8 result, int value, Object obj) {
        if ((value & 1) != 0) {
            stopwatch = receiver.stopwatch;
        }
        if ((value & 2) != 0) {

            optional = receiver.lens;
        }

        if ((value & 4) != 0) {

            result = receiver.result;
        }

        Preconditions6.checkParameterIsNotNull(stopwatch, "stopwatch");
        Preconditions6.checkParameterIsNotNull(optional, "lens");

        return new LensTimeTracking(stopwatch, optional, result);
    }
}
