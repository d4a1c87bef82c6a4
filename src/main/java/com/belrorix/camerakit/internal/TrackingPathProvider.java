/*
 * Producer that builds a new Creator5 on each call from the tracker config's engine, the
 * DefaultTracker#useMarkerTrackingDataPath key, two true flags and UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.Creator5;
import app.lens.Producer;
import app.lens.TrackerConfig;
import app.lens.UnitValue;

public final class TrackingPathProvider extends LambdaBase implements Producer {
    public final TrackerConfig trackerConfig;

    @Override
    public Object produce() {
        Creator5 creator = new Creator5(this.trackerConfig.engine,
                true,
                "DefaultTracker#useMarkerTrackingDataPath",
                true,
                UnitValue.INSTANCE);
        creator.toString();
        return creator;
    }

    public TrackingPathProvider(TrackerConfig config) {
        super(0);
        this.trackerConfig = config;
    }
}
