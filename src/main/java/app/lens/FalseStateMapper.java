package app.lens;

import app.lens.ol5;
import app.lens.xn5;

public final class FalseStateMapper<T, R> implements xn5
{
    @Override
    public Object a(final Object o) {
        ol5.i((Boolean) o, "");
        return new HiddenState8(false, 1, null);
    }

    public static final FalseStateMapper INSTANCE;

    static {
        INSTANCE = new FalseStateMapper<>();
    }

}
