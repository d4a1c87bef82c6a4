package app.lens;

import com.looksery.sdk.listener.GeoDataListener;
import com.belrorix.camerakit.internal.gp4;

public final class GeoDataForwarder implements GeoDataListener {
    public final gp4 owner;

    @Override
    public final void requestGeoData() {
        this.owner.m.a.a(DefaultEmptyResult.INSTANCE);
    }

    public GeoDataForwarder(gp4 owner) {
        this.owner = owner;
    }
}
