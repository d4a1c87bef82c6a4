package app.lens;

public final class FailReasonMessage2 extends
    GeneratedMessageLite<FailReasonMessage2, FailReasonBuilder> {
  public static final int FAIL_REASON_FIELD_NUMBER = 1;
  private static final FailReasonMessage2 DEFAULT_INSTANCE;
  private static volatile ProtoParser<FailReasonMessage2> PARSER;
  private String failReason_ = "";

  static {
    FailReasonMessage2 protoMessage = new FailReasonMessage2();
    DEFAULT_INSTANCE = protoMessage;
    GeneratedMessageLite.registerDefaultInstance(FailReasonMessage2.class, protoMessage);
  }

  @Override
  public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg1, Object arg2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"failReason_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new FailReasonMessage2();
      case 4:
        return new FailReasonBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser<FailReasonMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (FailReasonMessage2.class) {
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

  public static FailReasonMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
