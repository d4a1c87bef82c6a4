/*
 * Turns a RequestConfig lens into a render result through RenderFactory.create. It combines the
 * lens with the lens context and render options held by the captured ClipSelectionLambda, plus the
 * enabled flag fixed at construction.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RenderFactory;
import app.lens.RequestConfig;

public final class LensRenderFunction extends Lambda2 implements ParamFunction {
    public final ClipSelectionLambda clipSelection;
    public final boolean enabled;
    
    public LensRenderFunction(ClipSelectionLambda clipSelection, boolean z) {
        super(1);
        this.clipSelection = clipSelection;
        this.enabled = z;
    }
    
    @Override
    public Object invoke(Object obj) {
        RequestConfig lens = (RequestConfig) obj;
        // A null lens fails here under the name "lens" before RenderFactory is reached.
        Preconditions6.checkParameterNotNull(lens, "lens");
        return RenderFactory.create(this.clipSelection.lensContext, lens, this.enabled, this.clipSelection.renderOptions);
    }
}
