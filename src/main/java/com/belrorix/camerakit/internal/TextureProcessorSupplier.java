/*
 * Creates a DataSource2 labeled "DefaultTextureProcessor#process" for the lens engine on each
 * invoke. It passes itself, exposing its viewSurface, source, tracker and cache fields, together
 * with DefaultResult.INSTANCE and four fresh MutableValueHolder cells that start as a new
 * RenderParams, an IntPair of 0 and 0, null and null.
 */
package com.belrorix.camerakit.internal;

import app.lens.DataSource2;
import app.lens.DefaultResult;
import app.lens.FrameTransformer;
import app.lens.IntPair;
import app.lens.LensEngine;
import app.lens.NoParamFunction;
import app.lens.RenderParams;
import app.lens.ValueConsumer2;
import app.lens.ViewSurface;

public final class TextureProcessorSupplier extends LambdaBase implements NoParamFunction {
    public final NoParamFunction cache;
    public final LensEngine lensCore;
    public final FrameTransformer source;
    public final ValueConsumer2 tracker;
    public final ViewSurface viewSurface;

    public TextureProcessorSupplier(ViewSurface viewSurface, LensEngine lensEngine, FrameTransformer frameTransformer, ValueConsumer2 valueConsumer2, NoParamFunction noParamFunction) {
        super(0);
        this.viewSurface = viewSurface;
        this.lensCore = lensEngine;
        this.source = frameTransformer;
        this.tracker = valueConsumer2;
        this.cache = noParamFunction;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        // The cells are new for every call, so state kept in them is not shared between processors
        // built by separate invokes.
        MutableValueHolder mutableValueHolder = new MutableValueHolder();
        mutableValueHolder.value = new RenderParams();
        MutableValueHolder mutableValueHolder2 = new MutableValueHolder();
        // Size-like pair starting at 0 and 0.
        mutableValueHolder2.value = new IntPair(0, 0);
        MutableValueHolder mutableValueHolder3 = new MutableValueHolder();
        // The last two cells start empty, so code reading them must handle null until they are
        // set.
        mutableValueHolder3.value = null;
        MutableValueHolder mutableValueHolder4 = new MutableValueHolder();
        mutableValueHolder4.value = null;
        LensEngine lensEngine = this.lensCore;
        DefaultResult defaultResult = DefaultResult.INSTANCE;
        // The false and true flags and the label sit in the same argument slots as in the
        // AudioMuteController built in SetAllSoundsMutedSupplier.
        DataSource2 dataSource2 = new DataSource2(lensEngine, false, "DefaultTextureProcessor#process", true, defaultResult, this, mutableValueHolder, mutableValueHolder2, mutableValueHolder3, mutableValueHolder4);
        dataSource2.toString();
        return dataSource2;
    }
}
