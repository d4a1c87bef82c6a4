package app.lens;

public final class ViewReadyTrigger<T, R> implements xn5 {
    public final ViewSink sink;
    public final ViewBinder source;

    @Override
    public Object a(Object o) {
        ol5.i((AbstractFeature) o, "");
        return this.source.owner.controller.viewReady.q0(new ViewReadyMapper<>(this));
    }

    public ViewReadyTrigger(ViewBinder viewBinder, ViewSink viewSink) {
        this.source = viewBinder;
        this.sink = viewSink;
    }
}
