package app.lens;

import com.looksery.sdk.DeviceClass;

public final class DeviceClassConsumer<T> implements mn4 {
    public final LensEngine eventSink;

    public DeviceClassConsumer(LensEngine lensEngine) {
        this.eventSink = lensEngine;
    }

    @Override
    public void accept(Object t) {
        DeviceClass it = (DeviceClass) t;
        this.eventSink.dispatch(new com.belrorix.camerakit.internal.xr4(it));
    }
}
