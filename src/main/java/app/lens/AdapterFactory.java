package app.lens;

public final class AdapterFactory implements TransformerFactory<Object> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public <T> UpstreamTransformer2<T, T> transformerFor(final Object o) {
        return IdentityTransformer.INSTANCE;
    }

    @Override
    public <T> FlowableTransformer<T, T> flowableTransformerFor(final Object o) {
        return IdentityTransformer2.INSTANCE;
    }
}
