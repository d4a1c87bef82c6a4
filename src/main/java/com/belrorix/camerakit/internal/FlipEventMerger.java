/*
 * Merges a previous flip event with a newly arrived camera facing into the next flip event.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.CameraFlipEvent2;
import app.lens.Preconditions6;

public final class FlipEventMerger extends Lambda2 implements BiFunction {
    public static final FlipEventMerger INSTANCE = new FlipEventMerger();

    public FlipEventMerger() {
        super(2);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        CameraFlipEvent2 previousFlipEvent = (CameraFlipEvent2) obj;
        CameraFacing2 cameraFacing2 = (CameraFacing2) obj2;
        Preconditions6.checkNotNull(previousFlipEvent, "previousFlipEvent");
        Object helper = CameraFlipEvent2.helper;
        CameraFacing2 cameraFacing22 = previousFlipEvent.currentFacing;
        Preconditions6.checkExpressionNotNull(cameraFacing2, "arrivedCameraFacing");
        // The previous event's current facing becomes the new event's first argument and the
        // arrived facing its second, so a sequence FRONT, BACK yields a pair from FRONT to BACK.
        return new CameraFlipEvent2(cameraFacing22, cameraFacing2);
    }
}
