package app.lens;

public final class ProcessorResultMapper<T, R> implements Function {
    public final ScreenConfig processorResult;

    public ProcessorResultMapper(ScreenConfig processorResult) {
        this.processorResult = processorResult;
    }

    @Override
    public Object apply(Object obj) {
        LensCore id = (LensCore) obj;
        Preconditions6.checkParameter(id, "");
        LensResolver value = (LensResolver) ((ComponentHolder) id.getComponents()).resolver.getValue();
        ScreenConfig result = this.processorResult;
        Preconditions6.checkValue(result, "processorResult");
        return value.bind(result);
    }
}
