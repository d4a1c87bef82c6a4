package app.lens;

import com.belrorix.camerakit.internal.NetworkType;
import com.belrorix.camerakit.internal.UnknownResultException;

public abstract class OperationalMetricNames {
    public static final String operationalMetricName(NetworkType networkType) {
        String str;
        Preconditions6.checkNotNull(networkType, "$this$operationalMetricName");
        int ordinal = networkType.ordinal();
        if (ordinal == 0) {
            str = "mobile";
        } else if (ordinal == 1) {
            str = "wifi";
        } else if (ordinal == 2 || ordinal == 3) {
            str = "unknown";
        } else {
            throw new UnknownResultException();
        }
        return str;
    }
}
