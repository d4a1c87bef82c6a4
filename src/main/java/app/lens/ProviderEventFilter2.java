package app.lens;

import app.lens.ol5;
import app.lens.tb6;

public final class ProviderEventFilter2<T> implements tb6<Object> {
    public static final ProviderEventFilter2 INSTANCE = new ProviderEventFilter2<>();

    @Override
    public final boolean b(Object obj) {
        ol5.i(obj, "");
        return obj instanceof ProviderEvent;
    }
}
