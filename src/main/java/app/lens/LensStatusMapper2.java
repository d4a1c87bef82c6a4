package app.lens;

public final class LensStatusMapper2<T, R> implements Mapper2 {
    public static final LensStatusMapper2 INSTANCE = new LensStatusMapper2();

    @Override
    public Object apply(Object input) {
        LensCore id = (LensCore) input;
        Preconditions6.checkNotNullParameter(id, "");
        return id.getSession().getStatus();
    }
}
