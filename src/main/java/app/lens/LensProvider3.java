package app.lens;

import com.belrorix.camerakit.internal.il;

public interface LensProvider3 {

    Observable2<il<LensItem>> getLensStream();

    LensItem getCurrentLens();
}
