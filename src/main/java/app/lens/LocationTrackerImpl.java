package app.lens;

import android.location.Location;

import com.looksery.sdk.DeviceLocationTracker;
import com.looksery.sdk.domain.LocationTrackingParameters;
import com.belrorix.camerakit.internal.gp4;

import java.util.Objects;

public final class LocationTrackerImpl implements DeviceLocationTracker {
    public final gp4 initializer;

    @Override
    public Location getLocation() {
        return this.initializer.m.b.get();
    }

    @Override
    public void start(LocationTrackingParameters locationTrackingParameters) {
        Preconditions6.checkNotNull(locationTrackingParameters, "locationTrackingParameters");
        Objects.toString(locationTrackingParameters);
        this.initializer.m.a.a(new StartUpdating(locationTrackingParameters.getLocationUpdateIntervalMillis(), locationTrackingParameters.getDistanceFilterMeters()));
    }

    @Override
    public void stop() {
        this.initializer.m.a.a(StopUpdating.INSTANCE);
    }

    public LocationTrackerImpl(gp4 locationCompassInitializer) {
        this.initializer = locationCompassInitializer;
    }
}
