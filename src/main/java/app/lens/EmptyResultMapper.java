package app.lens;

public final class EmptyResultMapper<T, R> implements xn5 {
    @Override
    public Object a(Object o) {
        EmptyLensProvider emptyLensProvider = (EmptyLensProvider) o;
        ol5.i(emptyLensProvider, "");
        return EmptyLensResult.INSTANCE;
    }

    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper<>();

}
