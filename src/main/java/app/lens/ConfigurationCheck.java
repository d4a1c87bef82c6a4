package app.lens;

public final class ConfigurationCheck<Upstream, Downstream> implements StreamTransformer {

    public static final ConfigurationCheck INSTANCE = new ConfigurationCheck();

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        Observable2 doOnNext = upstream.doOnEach(new ConsumerAdapter8(new ThemeConfiguration(android.R.color.transparent)), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
        Preconditions6.checkValueNotNull(doOnNext, "doOnNext {\n    if (it is\u2026th(configuration)\n    }\n}");
        return doOnNext;
    }
}
