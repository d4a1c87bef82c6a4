package app.lens;

import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.zq8;

import java.util.List;

/**
 * Maps a destructured triple onto the outputs stream.
 */
public final class CombinedStateMapper<T, R> implements Mapper2 {
    public final Observable2 outputs;
    
    @Override public Object apply(Object obj) {
        zq8 triple = (zq8)obj;
        Preconditions6.checkParameterIsNotNull(triple, "<name for destructuring parameter 0>");
        CameraFlipEvent2 flipEvent = (CameraFlipEvent2)triple.l;
        wq8 pair = (wq8)triple.m;
        ListTransform list3 = (ListTransform)triple.n;
        List list1 = (List)pair.l;
        List list2 = (List)pair.m;
        return outputs.map(new LensActionMapper2<>(flipEvent, list1, list3, list2));
    }

    public CombinedStateMapper(Observable2 outputs) {
        this.outputs = outputs;
    }
}
