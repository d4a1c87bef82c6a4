package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MediaIdMessage extends GeneratedMessageLite<MediaIdMessage, MediaIdMessageBuilder> {

    public static final int MEDIA_ID_FIELD_NUMBER = 1;
    private static volatile ProtoParser<MediaIdMessage> PARSER;
    private static final MediaIdMessage DEFAULT_INSTANCE = new MediaIdMessage();

    private String mediaId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MediaIdMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            final MethodToInvoke method,
            final Object arg1,
            final Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                final Object[] fields = {"mediaId_"};
                final MediaIdMessage instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", fields);
            }
            case 3:
                return new MediaIdMessage();
            case 4:
                return new MediaIdMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<MediaIdMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MediaIdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
