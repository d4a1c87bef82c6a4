/*
 * A one-argument function that installs its stored Bitmoji listener on the LSCoreManagerWrapper it
 * receives and returns the unit value. An argument of any other type throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.BitmojiListener;
import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class SetBitmojiListenerLambda extends LambdaBase implements ParamFunction {

    public final BitmojiListener listener;

    @Override
    public Object invoke(Object o) {
        LSCoreManagerWrapper lsCoreManagerWrapper = (LSCoreManagerWrapper) o;
        lsCoreManagerWrapper.setLensBitmojiListener(listener);
        return UnitValue.INSTANCE;
    }

    public SetBitmojiListenerLambda(BitmojiListener listener) {
        super(1);
        this.listener = listener;
    }
}
