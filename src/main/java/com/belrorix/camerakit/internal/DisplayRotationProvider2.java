/*
 * Computes a rotation in degrees by combining the default display's rotation with the `width`
 * value of the stored input. Unmirrored inputs subtract the display rotation and mirrored ones add
 * it, and both results are reduced modulo 360.
 */
package com.belrorix.camerakit.internal;

import android.view.Display;

import app.lens.ArCoreImageInput;
import app.lens.DisplayExtensionsKt;
import app.lens.NullaryFunction;

public final class DisplayRotationProvider2 extends LambdaBase implements NullaryFunction {
    public final ArCoreImageInput config;

    public DisplayRotationProvider2(ArCoreImageInput parcelReplacer) {
        super(0);
        this.config = parcelReplacer;
    }

    @Override
    public Object obj_get() {
        int rotationDegrees;
        Display defaultDisplayOrNull = DisplayExtensionsKt.defaultDisplayOrNull(this.config.context);
        if (defaultDisplayOrNull != null) {
            rotationDegrees = DisplayExtensionsKt.rotationDegrees(defaultDisplayOrNull);
        } else {
            // With no default display available, the display rotation counts as 0, so the result
            // is just `width % 360`.
            rotationDegrees = 0;
        }
        ArCoreImageInput parcelReplacer = this.config;
        // Example with `width` 90 and display rotation 270: unmirrored gives (90 - 270 + 360) %
        // 360 = 180, and mirrored gives (90 + 270) % 360 = 0. The +360 keeps the unmirrored sum
        // non-negative when both values lie in 0..359.
        return Integer.valueOf(((!parcelReplacer.mirrored ? parcelReplacer.width - rotationDegrees + 360 : parcelReplacer.width + rotationDegrees) % 360));
    }
}
