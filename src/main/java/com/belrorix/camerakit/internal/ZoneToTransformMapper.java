/*
 * Converts a camera-screen zone's pixel rectangle into a zone transform sized to the preview. A
 * round button maps all four edges. The top bar and the keyboard always span -1 to 1 horizontally
 * and map only their vertical edges. Any other zone type throws `UnknownResultException`, and the
 * shared INSTANCE holds no state.
 */
package com.belrorix.camerakit.internal;

import app.lens.BinaryFunction;
import app.lens.CameraScreenZone;
import app.lens.IntPair;
import app.lens.Keyboard;
import app.lens.KeyboardState;
import app.lens.Preconditions6;
import app.lens.Rectangle;
import app.lens.RoundButtonBounds;
import app.lens.RoundButtonState;
import app.lens.TopBarState;
import app.lens.TopBarZone;
import app.lens.UtilityBase;

public final class ZoneToTransformMapper extends LambdaBase implements BinaryFunction {
    public static final ZoneToTransformMapper INSTANCE = new ZoneToTransformMapper();

    public ZoneToTransformMapper() {
        super(2);
    }

    // Maps the zone's pixel bounds to normalized device coordinates (-1..1, y pointing up).
    @Override
    public Object invoke(Object zoneObject, Object sizeObject) {
        CameraScreenZone cameraScreenZone = (CameraScreenZone) zoneObject;
        IntPair previewSize = (IntPair) sizeObject;
        Preconditions6.checkParameterIsNotNull(cameraScreenZone, "cameraScreenZone");
        Preconditions6.checkParameterIsNotNull(previewSize, "previewSize");
        // A zero width or height leads to float division by zero, which yields infinity or NaN
        // instead of an exception.
        int component1 = previewSize.width;
        int component2 = previewSize.height;
        UtilityBase transform;
        if (cameraScreenZone instanceof RoundButtonState) {
            Rectangle a = cameraScreenZone.getBounds();
            float f2 = (float) component1;
            float f4 = (float) component2;
            // Horizontal edges use x / width · 2 - 1, and vertical edges use -(y / height · 2 -
            // 1). The pixel bottom is passed before the pixel top. Example with preview 1080×1920
            // and button left 540, top 0, bottom 960: left maps to 0, top to 1 and bottom to 0.
            transform = new RoundButtonBounds(true, a.left / f2 * 2.0f - 1.0f, (a.bottom / f4 * 2.0f - 1.0f) * -1.0f,
                    a.right / f2 * 2.0f - 1.0f, (a.top / f4 * 2.0f - 1.0f) * -1.0f);
        } else if (cameraScreenZone instanceof TopBarState) {
            Rectangle a2 = cameraScreenZone.getBounds();
            float f7 = (float) component2;
            // Only the height matters here, because the bar covers the full width. A bar from y =
            // 0 to 192 on a 1920-pixel preview maps its top to 1 and its bottom to 0.8.
            transform = new TopBarZone(true, -1.0f, (a2.bottom / f7 * 2.0f - 1.0f) * -1.0f, 1.0f,
                    (a2.top / f7 * 2.0f - 1.0f) * -1.0f);
        } else {
            if (!(cameraScreenZone instanceof KeyboardState)) {
                // Zones that are neither round buttons, top bars nor keyboards stop here, so new
                // zone types need a branch of their own.
                throw new UnknownResultException();
            }
            Rectangle a3 = cameraScreenZone.getBounds();
            float f10 = (float) component2;
            transform = new Keyboard(true, -1.0f, (a3.bottom / f10 * 2.0f - 1.0f) * -1.0f, 1.0f,
                    (a3.top / f10 * 2.0f - 1.0f) * -1.0f);
        }
        return transform;
    }
}
