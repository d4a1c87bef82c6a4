package app.lens;

import android.content.Context;

import com.looksery.sdk.DeviceMotionTracker;
import com.looksery.sdk.Trackers;

public final class DeviceMotionTrackerProvider implements ThrowingFactory<DeviceMotionTracker> {
    public final ConfigurationRepository configurationRepository;
    public final Context context;
    public final Observable2<Integer> displayRotationDegrees;

    @Override
    public DeviceMotionTracker createTracker() {
        DeviceMotionTracker tracker;
        if (Trackers.directChannelDeviceMotionSupported(this.context) && this.configurationRepository.getDynamicConfiguration().isEnabled(com.belrorix.camerakit.internal.ne4.DEVICE_MOTION_HARDWARE_BUFFER)) {
            tracker = Trackers.directChannelDeviceMotionTracker(this.context);
            Preconditions6.checkExpressionValueIsNotNull(tracker, "Trackers.directChannelDeviceMotionTracker(context)");
        } else {
            tracker = Trackers.deviceMotionWithTimestampCorrection(this.context, new DisplayRotationSource(this));
            Preconditions6.checkExpressionValueIsNotNull(tracker, "Trackers.deviceMotionWit\u2026ion.dispose() }\n        }");
        }
        return tracker;
    }

    public DeviceMotionTrackerProvider(ConfigurationRepository configurationRepository, Context context, Observable2<Integer> displayRotationDegreesObservable) {
        Preconditions6.checkParameterIsNotNull(configurationRepository, "configurationRepository");
        Preconditions6.checkParameterIsNotNull(context, "context");
        Preconditions6.checkParameterIsNotNull(displayRotationDegreesObservable, "displayRotationDegreesObservable");
        this.configurationRepository = configurationRepository;
        this.context = context;
        this.displayRotationDegrees = displayRotationDegreesObservable;
    }

}
