package app.lens;

public final class SwitchMapTransformer implements StreamTransformer<AbstractSchemaBuilder, AbstractSchemaBuilder> {
    public SwitchMapTransformer(ThreadedDispatchers qualifiedSchedulers) {
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
    }

    @Override
    public ObservableSource2<AbstractSchemaBuilder> transform(Observable2<AbstractSchemaBuilder> upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        Observable2 switchMap = upstream.switchMap(new ViewModelMapper3<>(this));
        Preconditions6.checkExpressionNotNull(switchMap, "upstream.switchMap { vie\u2026)\n            }\n        }");
        return switchMap;
    }
}
