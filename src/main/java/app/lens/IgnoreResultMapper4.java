package app.lens;

import app.lens.ol5;
import app.lens.ti0;
import app.lens.xn5;

public final class IgnoreResultMapper4<T, R> implements xn5 {
    public static final IgnoreResultMapper4 INSTANCE = new IgnoreResultMapper4<>();

    @Override
    public Object a(Object unused) {
        ol5.i((ti0) unused, "");
        return NoOpAction.INSTANCE;
    }
}
