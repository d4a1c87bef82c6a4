package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.Map;

public final class SelectionsCombiner<T1, T2, R> implements BiFunction2 {
    public static final SelectionsCombiner INSTANCE = new SelectionsCombiner<>();

    @Override
    public Object combine(Object map, Object pair) {
        Map selections = (Map) map;
        wq8 pair2 = (wq8) pair;
        Preconditions6.checkParameter(selections, "selections");
        Preconditions6.checkParameter(pair2, "<name for destructuring parameter 1>");
        LensId component1 = (LensId) pair2.l;
        OriginType component2 = (OriginType) pair2.m;
        return MapOps.plus(selections, new wq8<>(component1, component2));
    }
}
