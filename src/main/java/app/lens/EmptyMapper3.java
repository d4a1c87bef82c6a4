package app.lens;

import app.lens.ol5;
import app.lens.xn5;

public final class EmptyMapper3<T, R> implements xn5 {
    public static final EmptyMapper3 INSTANCE = new EmptyMapper3<>();

    @Override
    public Object a(Object unused) {
        ol5.i((ClearSignal) unused, "");
        return IdleState8.INSTANCE;
    }
}
