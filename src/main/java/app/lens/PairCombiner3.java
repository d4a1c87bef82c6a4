package app.lens;

import com.belrorix.camerakit.internal.hp8;
import com.belrorix.camerakit.internal.wq8;

public final class PairCombiner3 implements BiFunction2 {

    public PairCombiner3(CombinerOwner owner) {
    }

    @Override
    public final Object combine(Object first, Object second) {
        hp8 instance = hp8.t;
        Preconditions2.checkNotNull(first, "");
        Preconditions2.checkNotNull(second, "");
        return new wq8<>(first, second);
    }
}
