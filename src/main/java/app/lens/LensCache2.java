package app.lens;

import com.belrorix.camerakit.internal.s_2;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.concurrent.ConcurrentHashMap;

public final class LensCache2 implements ParamFunction, LensDataStore {
    public final ji4<s_2> serializationHelper;
    public final ConcurrentHashMap<String, LensesComponent.c_2.a_2> lensMap;

    @Override
    public Object invoke(Object obj) {
        LensId lensId = (LensId) obj;
        Preconditions6.i(lensId, "lensId");
        LaunchDataCallable callable = new LaunchDataCallable<>(this, lensId);
        vh_2 fromCallable = new vh_2<>(callable);
        Preconditions6.g(fromCallable, "Single.fromCallable { la\u2026eArray() ?: EMPTY_BYTES }");
        return fromCallable;
    }

    public LensCache2(ji4<s_2> serializationHelper2) {
        Preconditions6.i(serializationHelper2, "serializationHelper");
        this.serializationHelper = serializationHelper2;
        this.lensMap = new ConcurrentHashMap<>();
    }
}
