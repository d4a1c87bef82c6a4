package app.lens;

import com.belrorix.camerakit.internal.ue4;

public interface ChainableRequest {
    BuiltRequest build();

    ChainableRequest withEnabled(ue4 dynamicConfiguration, boolean enabled);

    ChainableRequest withDuration(ue4 dynamicConfiguration, long duration);
}
