package app.lens;

import com.belrorix.camerakit.internal.LazyMode;
import com.belrorix.camerakit.internal.PublicationLazy;
import com.belrorix.camerakit.internal.SynchronizedLazy;
import com.belrorix.camerakit.internal.UnknownResultException;
import com.belrorix.camerakit.internal.UnsynchronizedLazy;

public abstract class LazyFactory {
    public static final <T> LazyValue<T> createLazy(LazyMode mode, Initializer<? extends T> initializer) {
        ol5.i(mode, "mode");
        ol5.i(initializer, "initializer");
        LazyValue lazy;
        switch (mode.ordinal()) {
            case 0:
                lazy = new SynchronizedLazy<>(initializer, null);
                break;
            case 1:
                lazy = new PublicationLazy<>(initializer);
                break;
            case 2:
                lazy = new UnsynchronizedLazy<>(initializer);
                break;
            default:
                throw new UnknownResultException();
        }

        return lazy;
    }

    public static final <T> LazyValue<T> createLazyDefault(Initializer<? extends T> initializer) {
        ol5.i(initializer, "initializer");
        return new SynchronizedLazy<>(initializer, null);
    }
}
