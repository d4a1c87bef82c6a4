/*
 * Seeks a playback position to the stored fraction of its duration within the current item. For
 * example, fraction 0.5 with duration 10000 seeks to 5000, and the long cast truncates any
 * fractional part.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.PlaybackPosition;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class ScaleAction extends LambdaBase implements ParamFunction {

    public final float fraction;

    public ScaleAction(float f) {
        super(1);
        this.fraction = f;
    }

    @Override
    public Object invoke(Object obj) {
        PlaybackPosition position = (PlaybackPosition) obj;
        Preconditions6.checkParameterIsNotNull(position, "it");
        position.seekTo(position.getCurrentIndex(), (long) (((float) position.getDuration()) * this.fraction));
        return UnitValue.INSTANCE;
    }
}
