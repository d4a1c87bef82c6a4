package app.lens;

public final class InterfaceControlFilter<T, R> implements MapFunction {

    public static final InterfaceControlFilter INSTANCE = new InterfaceControlFilter<>();

    @Override
    public Object apply(Object o) {
        LensCoreSource source = (LensCoreSource) o;
        NullChecks.requireParameter(source, "");

        EventStream requests = ((LensCore) source.core()).requests();
        DeviceFilterPredicate predicate = DeviceFilterPredicate.INSTANCE;
        FilteredStream filteredInterface = new FilteredStream<>(requests, predicate);
        NullChecks.requireExpression(filteredInterface, "requests.filter { it.val…or.InterfaceControl.All }");
        return filteredInterface;

    }
}
