package app.lens;

public final class ValueUnwrapper<T, R> implements Function {
    public static final ValueUnwrapper INSTANCE = new ValueUnwrapper<>();

    @Override
    public final Object a(Object obj) {
        AbstractAssetHolder holder = (AbstractAssetHolder) obj;
        Preconditions6.i(holder, "");
        return holder.a();
    }
}
