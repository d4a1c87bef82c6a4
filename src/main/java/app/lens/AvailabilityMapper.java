package app.lens;

import com.belrorix.camerakit.internal.i91;
import com.belrorix.camerakit.internal.n61;
import com.belrorix.camerakit.internal.vq8;

public final class AvailabilityMapper<T, R> implements Mapper2 {

    public final ViewReadyTrigger holder;


    @Override
    public Object apply(Object value) {
        i91 availability = (i91) value;
        Preconditions6.checkNotNullParameter(availability, "availability");
        LensId lensId = this.holder.sink.owner;
        n61 status;
        switch (availability.ordinal()) {
            case 0:
                status = n61.SUPPORTED_INSTALLED;
                break;
            case 1:
                status = n61.SUPPORTED_APK_TOO_OLD;
                break;
            case 2:
                status = n61.SUPPORTED_NOT_INSTALLED;
                break;
            case 3:
                status = n61.UNSUPPORTED;
                break;
            case 4:
                status = n61.UNKNOWN_CHECKING;
                break;
            case 5:
                status = n61.UNKNOWN_ERROR;
                break;
            case 6:
                status = n61.UNKNOWN_TIMED_OUT;
                break;
            default:
                throw new vq8();
        }
        return new CompatibilityResult(lensId, status);
    }


    public AvailabilityMapper(ViewReadyTrigger holder) {
        this.holder = holder;
    }
}
