package app.lens;

import com.belrorix.camerakit.internal.CameraKitFlavor;

public class EmptyListener4 implements Renderable2<CameraKitFlavor> {
}
