package app.lens;

public final class UnwrapValueFunction<T, R> implements Mapper2 {
    public static final UnwrapValueFunction INSTANCE = new UnwrapValueFunction<>();

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNullParameter(lensCore, "");
        return (Observable2) ((LensReportSource) lensCore.getComponent()).reporter.getValue();
    }
}
