package app.lens;

public final class ResponseConsumer<T> implements ValueConsumer {
    public final ResourceRequest requestKey;
    public final ResourceResolverMapper owner;

    public ResponseConsumer(ResourceRequest requestKey, ResourceResolverMapper owner) {
        this.requestKey = requestKey;
        this.owner = owner;
    }

    @Override
    public void accept(Object t) {
        ResourceProviderBase response = (ResourceProviderBase) t;
        BinaryFunction<ResourceRequest, ResourceProviderBase, UnitValue> handler = this.owner.resolver.responseHandler;
        ResourceRequest requestKey = this.requestKey;
        Preconditions6.checkNotNullExpressionValue(response, "response");
        handler.invoke(requestKey, response);
    }
}
