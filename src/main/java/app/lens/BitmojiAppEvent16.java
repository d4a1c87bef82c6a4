package app.lens;

import com.belrorix.camerakit.internal.lw;

// Generated protobuf message: BitmojiAppEvent16
public final class BitmojiAppEvent16 extends GeneratedMessageLite<BitmojiAppEvent16, LensCatalogState> {

  // Field tags
  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int FRIEND_COUNT_FIELD_NUMBER = 2;

  private static final BitmojiAppEvent16 DEFAULT_INSTANCE;
  private static volatile ProtoParser<BitmojiAppEvent16> PARSER;

  // Fields
  private ClientInfo bitmojiAppEventBase_;
  private long friendCount_;

  static {
    BitmojiAppEvent16 defaultInstance = new BitmojiAppEvent16();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent16.class, defaultInstance);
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
            "friendCount_",
        };
        String info = "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, fieldNames);
      case 3:
        return new BitmojiAppEvent16();
      case 4:
        return new LensCatalogState();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily created parser, double-checked
        ProtoParser<BitmojiAppEvent16> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppEvent16.class) {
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

  public static BitmojiAppEvent16 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
