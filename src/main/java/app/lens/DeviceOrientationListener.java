package app.lens;

import android.content.Context;
import android.view.OrientationEventListener;

import com.belrorix.camerakit.internal.ce8;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationObservable angleMapper;
    public final TypedStream rotationConsumer;

    @Override // android.view.OrientationEventListener
    public void onOrientationChanged(int i) {
        int intValue = ((Number) this.angleMapper.mapping.invoke(i)).intValue();
        if (intValue >= 0) {
            ((ce8) this.rotationConsumer).a(Integer.valueOf(intValue));
        }
    }

    public DeviceOrientationListener(OrientationObservable angleMapper, TypedStream rotationConsumer, Context context) {
        super(context);
        this.angleMapper = angleMapper;
        this.rotationConsumer = rotationConsumer;
    }
}
