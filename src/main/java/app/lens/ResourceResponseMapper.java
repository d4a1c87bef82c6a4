package app.lens;

public final class ResourceResponseMapper<T, R> implements xn5 {
    public static final ResourceResponseMapper INSTANCE;

    static {
        ResourceResponseMapper mapper = new ResourceResponseMapper();
        INSTANCE = mapper;
    }

    @Override
    public Object a(Object obj) {
        ResourceProviderBase resource = (ResourceProviderBase) obj;
        Preconditions6.checkParameterNotNull(resource, "resourceResponse");
        return new com.belrorix.camerakit.internal.ml<>(resource);
    }
}
