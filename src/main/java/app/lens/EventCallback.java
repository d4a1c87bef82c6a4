package app.lens;

import com.belrorix.camerakit.internal.LensException2;

public interface EventCallback {
    void onEvent(LensException2 lensException2);
}
