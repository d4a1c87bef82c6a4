/*
 * Wires location and compass tracking into the core manager wrapper. A single LocationTrackerImpl
 * is set as the device location tracker and is also passed to the compass tracker built from the
 * context. A GeoDataForwarder is registered for geo data. The tracker and the forwarder both
 * receive this object, which holds the location provider and the context.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.looksery.sdk.DeviceCompassTracker;
import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.Trackers;

import java.util.Objects;

import app.lens.GeoDataForwarder;
import lens.Intrinsics9;
import app.lens.LocationProvider;
import app.lens.LocationTrackerImpl;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class LocationCompassInitializer extends Lambda2 implements ParamFunction {
    public final LocationProvider locationSource;
    public final Context context;

    public LocationCompassInitializer(LocationProvider locationProvider, Context context) {
        super(1);
        this.locationSource = locationProvider;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) o;
        Intrinsics9.checkNotNullParameter(wrapper, "$receiver");
        // The same tracker instance goes to the wrapper and to Trackers.deviceCompass, so the
        // compass is given the location tracker the wrapper uses.
        LocationTrackerImpl locationTracker = new LocationTrackerImpl(this);
        wrapper.setDeviceLocationTracker(locationTracker);
        wrapper.setGeoDataListener(new GeoDataForwarder(this));
        DeviceCompassTracker compassTracker = Trackers.deviceCompass(context, locationTracker);
        Objects.toString(compassTracker);
        Object result = compassTracker;
        // The compass tracker is set last, after the location tracker and geo listener are in
        // place.
        wrapper.setDeviceCompassTracker((DeviceCompassTracker) result);
        return UnitValue.INSTANCE;
    }
}
