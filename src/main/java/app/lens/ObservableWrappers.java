package app.lens;

import java.io.Serializable;

public abstract class ObservableWrappers {
    public static <T> ji4<T> wrapForSerialization(ji4<T> supplier) {
        if ((supplier instanceof m65) || (supplier instanceof com.belrorix.camerakit.internal.rl)) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new com.belrorix.camerakit.internal.rl<>(supplier);
        }
        return new m65<>(supplier);
    }
}
