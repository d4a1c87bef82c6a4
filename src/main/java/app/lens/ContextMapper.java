package app.lens;

public final class ContextMapper<T, R> implements Mapper2 {
    public static final ContextMapper<Object, ResourceResult3> INSTANCE = new ContextMapper();

    @Override
    public ResourceResult3 apply(Object it) {
        AssetContext context = (AssetContext) it;
        Preconditions6.checkParameterIsNotNull(context, "");
        return new RemoteAssetResult(context);
    }
}
