package app.lens;

import java.util.regex.Pattern;

public final class ServiceMethod<R, T> {
    public static final Pattern PARAM_NAME_PATTERN = Pattern.compile("");
    public static final Pattern PARAM_URL_PATTERN = Pattern.compile("");

    public final EmptyMarker5 callFactory;

    public final ResponseAdapter<R, T> callAdapter;

    public final BaseUrl baseUrl;

    public final Transformer2<CloseableSource, R> responseConverter;

    public final String httpMethod;

    public final String relativeUrl;

    public final com.belrorix.camerakit.internal.z_2 headers;

    public final ContentType contentType;

    public final boolean hasBody;

    public final boolean isFormEncoded;

    public final boolean isMultipart;

    public final ValueEmitter2[] parameterHandlers;

    public ServiceMethod(ServiceMethodBuilder<R, T> builder) {
        this.callFactory = builder.client.callFactory();
        this.callAdapter = builder.callAdapter;
        this.baseUrl = builder.client.baseUrl();
        this.responseConverter = builder.responseConverter;
        this.httpMethod = builder.httpMethod;
        this.relativeUrl = builder.relativeUrl;
        this.headers = builder.headers;
        this.contentType = builder.contentType;
        this.hasBody = builder.hasBody;
        this.isFormEncoded = builder.isFormEncoded;
        this.isMultipart = builder.isMultipart;
        this.parameterHandlers = builder.parameterHandlers;
    }

    public static Class<?> boxIfPrimitive(Class<?> cls) {
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        return Short.TYPE == cls ? Short.class : cls;
    }
}
