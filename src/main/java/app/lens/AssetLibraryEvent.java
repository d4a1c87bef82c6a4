package app.lens;

import com.belrorix.camerakit.internal.ProtoOperation;

public final class AssetLibraryEvent extends LiteMessage<AssetLibraryEvent, DefaultInstanceBuilder> {
    public static final int ASSET_LIBRARY_SESSION_ID_FIELD_NUMBER = 2;
    private static final AssetLibraryEvent DEFAULT_INSTANCE = new AssetLibraryEvent();
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<AssetLibraryEvent> PARSER;
    private String assetLibrarySessionId_ = "";
    private SessionEvent lensStudioEventBase_;

    static {
        LiteMessage.registerDefault(AssetLibraryEvent.class, DEFAULT_INSTANCE);
    }

    public static AssetLibraryEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleOperation(ProtoOperation operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_", "assetLibrarySessionId_"});
            case 3:
                return new AssetLibraryEvent();
            case 4:
                return new DefaultInstanceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<AssetLibraryEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetLibraryEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
