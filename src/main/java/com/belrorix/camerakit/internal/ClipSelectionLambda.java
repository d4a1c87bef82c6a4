/*
 * A one-argument function that captures a display, three lists and an origin type. Each invoke
 * turns its Boolean argument into a new ClipSelectionAction bound to this object.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import app.lens.ClipDisplay;
import app.lens.OriginType;
import app.lens.ParamFunction;

public final class ClipSelectionLambda extends Lambda2 implements ParamFunction {
    public final ClipDisplay $this_display;
    public final List $labelList;
    public final List $placeholderList;
    public final List $rootList;
    public final OriginType $originType;

    @Override
    public Object invoke(Object object) {
        // The argument must be a Boolean. Any other type throws ClassCastException, and null
        // throws a NullPointerException on unboxing.
        boolean visible = ((Boolean) object).booleanValue();
        return new ClipSelectionAction(this, visible);
    }

    public ClipSelectionLambda(ClipDisplay $receiver, boolean visible, List $labelList, List $placeholderList, List $rootList, OriginType $originType) {
        super(1);
        this.$this_display = $receiver;
        this.$labelList = $labelList;
        this.$placeholderList = $placeholderList;
        this.$rootList = $rootList;
        this.$originType = $originType;
    }
}
