/*
 * Builds a new TriggerProcessor on each call, bound to the data source's lens engine, tagged with
 * a fixed label and given Unit as its value.
 */
package com.belrorix.camerakit.internal;

import lens.BitmojiDataSource;
import app.lens.LensEngine;
import app.lens.TriggerProcessor;
import app.lens.UnitValue;
import lens.ZeroArgFunction;

public final class BitmojiTriggerSupplier extends Lambda2 implements ZeroArgFunction {
    public final BitmojiDataSource source;

    public BitmojiTriggerSupplier(BitmojiDataSource bitmojiDataSource) {
        super(0);
        this.source = bitmojiDataSource;
    }

    @Override
    public Object invoke() {
        LensEngine lensEngine = this.source.lensEngine;
        UnitValue unit = UnitValue.INSTANCE;
        // Nothing is cached, so each invocation creates a separate processor; callers that need a
        // single shared one must keep the result.
        TriggerProcessor triggerProcessor = new TriggerProcessor(lensEngine, false, "DefaultBitmojiDataProcessor#trigger", true, unit);
        triggerProcessor.toString();
        return triggerProcessor;
    }
}
