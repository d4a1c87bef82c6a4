/*
 * Message type with no fields of its own. A single default instance is registered with LiteMessage
 * when the class loads. dynamicMethod answers runtime requests by the ordinal of its method
 * argument, returning the default instance, a new instance, a builder, schema info or the shared
 * parser.
 */
package app.lens;

public final class LensStateMessage extends LiteMessage<LensStateMessage, LensStateMessageBuilder> {
    private static volatile ProtoParser<LensStateMessage> PARSER;
    /**
     * Static initialisers run in text order, so this instance exists before the static block
     * registers it.
     */
    private static final LensStateMessage DEFAULT_INSTANCE = new LensStateMessage();

    static {
        LiteMessage.registerDefaultInstance(LensStateMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg, Object extraArg) {
        // Ordinals 0 to 6 are handled, and any other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    LensStateMessage message = DEFAULT_INSTANCE;
                    // Schema info is built from the default instance and the fixed info string.
                    return new MessageSchemaInfo(message, "\0\0", null);
                }
            case 3:
                return new LensStateMessage();
            case 4:
                return new LensStateMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // Double-checked locking: the volatile PARSER is read without the lock and
                    // then again under it. This means only one LazyParser is ever stored, even
                    // when several threads ask at once.
                    ProtoParser parser = PARSER;
                    if (parser == null) {
                        synchronized (LensStateMessage.class) {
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

    public static LensStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
