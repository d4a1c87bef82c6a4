package app.lens;

import com.belrorix.camerakit.internal.lw;

// Generated protobuf message: BitmojiEventBase
public final class BitmojiEventBase extends GeneratedMessageLite<BitmojiEventBase, BitmojiEventBaseBuilder> {

  // Field tags
  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;

  private static final BitmojiEventBase DEFAULT_INSTANCE;
  private static volatile ProtoParser<BitmojiEventBase> PARSER;

  // Fields
  private ClientInfo bitmojiAppEventBase_;

  static {
    BitmojiEventBase defaultInstance = new BitmojiEventBase();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(BitmojiEventBase.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fieldNames = new Object[] {
            "bitmojiAppEventBase_",
        };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, fieldNames);
      case 3:
        return new BitmojiEventBase();
      case 4:
        return new BitmojiEventBaseBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily created parser, double-checked
        ProtoParser<BitmojiEventBase> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiEventBase.class) {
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

  public static BitmojiEventBase getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
