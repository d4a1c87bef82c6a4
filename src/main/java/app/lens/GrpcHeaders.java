package app.lens;

import com.belrorix.camerakit.internal.d39;

public abstract class GrpcHeaders {
    public static final HeaderEntry HTTPS_SCHEME=new HeaderEntry(HeaderEntry.TARGET_SCHEME,d39.b("https"));
    public static final HeaderEntry HTTP_SCHEME=new HeaderEntry(HeaderEntry.TARGET_SCHEME,d39.b("http"));
    public static final HeaderEntry POST_METHOD=new HeaderEntry(HeaderEntry.TARGET_METHOD,d39.b("POST"));
    public static final HeaderEntry GET_METHOD=new HeaderEntry(HeaderEntry.TARGET_METHOD,d39.b("GET"));
    public static final HeaderEntry GRPC_CONTENT_TYPE = new HeaderEntry(GrpcKeys.CONTENT_TYPE_KEY.name, "application/grpc");
    public static final HeaderEntry TRAILERS = new HeaderEntry("", "trailers");
}
