package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensGroupRequest extends GeneratedMessageLite<LensGroupRequest, ManifestRequestBuilder> {
    private static final LensGroupRequest DEFAULT_INSTANCE = new LensGroupRequest();
    public static final int GROUP_ID_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensGroupRequest> PARSER;
    private String lensId_ = "";
    private String groupId_ = "";

    public static void setLensId(LensGroupRequest request, String value) {
        request.getClass();
        value.getClass();
        request.lensId_ = value;
    }

    public static void setGroupId(LensGroupRequest request, String value) {
        request.getClass();
        value.getClass();
        request.groupId_ = value;
    }

    public static ManifestRequestBuilder newBuilder() {
        return (ManifestRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lensId_", "groupId_"});
            case 3:
                return new LensGroupRequest();
            case 4:
                return new ManifestRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensGroupRequest> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensGroupRequest.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensGroupRequest getDefaultRequest() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LensGroupRequest.class, DEFAULT_INSTANCE);
    }
}
