package app.lens;

public final class FilterApplicatorMapper implements LensConverter3 {
    public final ParamFunction function;

    public FilterApplicatorMapper(ParamFunction paramFunction) {
        this.function = paramFunction;
    }

    @Override
    public final Object a(Object obj) {
        FilterApplicator filterApplicator = (FilterApplicator) obj;
        Preconditions6.i(filterApplicator, "filterApplicator");
        return (FilterApplicator) this.function.invoke(filterApplicator);
    }
}
