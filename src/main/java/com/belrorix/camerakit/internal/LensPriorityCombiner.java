/*
 * Combines a list of lenses with a LensPriority into a layout via CarouselLayout.layoutItems,
 * using the shared LensPayloadCollector instance. Both arguments are null-checked by name before
 * use.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

import app.lens.CarouselLayout;
import app.lens.LensPriority;
import app.lens.Preconditions6;
import app.lens.TwoArgFunction;

public final class LensPriorityCombiner extends Lambda2 implements TwoArgFunction {
    public static final LensPriorityCombiner INSTANCE = new LensPriorityCombiner();
    
    public LensPriorityCombiner() {
        super(2);
    }
    
    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        LensPriority priority = (LensPriority) obj2;
        Preconditions6.checkParameterNotNull(list, "lenses");
        Preconditions6.checkParameterNotNull(priority, "priority");
        return CarouselLayout.layoutItems(list, priority, LensPayloadCollector.instance);
    }
}
