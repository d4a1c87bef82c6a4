package app.lens;

public final class ResultFilter<T, R> implements Mapper2 {
    public final GestureHandler2 handler;

    public ResultFilter(GestureHandler2 gestureHandler2) {
        this.handler = gestureHandler2;
    }

    @Override
    public Object apply(Object o) {
        DefaultBase3 defaultBase3 = (DefaultBase3) o;
        ol5.i(defaultBase3, "result");
        if (defaultBase3 instanceof AbsentValue) {
            return this.handler.view.mapCompletable(new ViewClickMapper<>(this));
        }
        return EmptyCompletable.INSTANCE;
    }
}
