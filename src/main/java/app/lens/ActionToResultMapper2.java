package app.lens;

import app.lens.xn5;

public final class ActionToResultMapper2<T, R> implements xn5 {
    public final ResultStreamCallable source;

    public ActionToResultMapper2(ResultStreamCallable resultStreamCallable) {
        this.source = resultStreamCallable;
    }

    @Override
    public final Object a(Object obj) {
        Preconditions6.requireParam((LensBaseContainer) obj, "action");
        return EmptyResult.INSTANCE;
    }
}
