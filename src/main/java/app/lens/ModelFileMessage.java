package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class ModelFileMessage extends GeneratedMessageLite<ModelFileMessage, ModelFileBuilder> {
    public static final int CHECKSUM_FIELD_NUMBER = 2;
    private static final ModelFileMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<ModelFileMessage> PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private String url_ = "";
    private String checksum_ = "";

    static {
        ModelFileMessage modelFileMessage = new ModelFileMessage();
        DEFAULT_INSTANCE = modelFileMessage;
        GeneratedMessageLite.registerDefaultInstance(ModelFileMessage.class, modelFileMessage);
    }

    public static ModelFileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageOperation operation, Object arg2, Object arg3) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = { "url_", "checksum_" };
                ModelFileMessage modelFileMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(modelFileMessage, "", objArr);
            case 3:
                return new ModelFileMessage();
            case 4:
                return new ModelFileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ModelFileMessage.class) {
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
}
