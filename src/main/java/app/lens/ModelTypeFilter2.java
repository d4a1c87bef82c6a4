package app.lens;

public final class ModelTypeFilter2<T, R> implements Function {

    public final CloseButtonComponent component;

    public ModelTypeFilter2(CloseButtonComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object value) {
        NullChecks.checkParameterIsNotNull((Observable) value, "");
        Observable events = ((CloseButtonController) this.component.controller).events().ofType(NoOpState3.class);
        NullChecks.checkNotNullExpressionValue(events, "ofType(R::class.java)");
        return events;
    }
}
