package app.lens;

public final class LensStudioEvent23 extends GeneratedMessageLite<LensStudioEvent23, LensStudioEventBuilder> {
  public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;

  private SessionEvent lensStudioEventBase_;
  private static final LensStudioEvent23 DEFAULT_INSTANCE;
  private static volatile ProtoParser<LensStudioEvent23> PARSER;

  public static LensStudioEvent23 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;

      case 2: {
        Object[] objArr = {"lensStudioEventBase_"};
        LensStudioEvent23 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
      }

      case 3:
        return new LensStudioEvent23();
      case 4:
        return new LensStudioEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<LensStudioEvent23> pVar = PARSER;
        if (pVar == null) {
          synchronized (LensStudioEvent23.class) {
            pVar = PARSER;
            if (pVar == null) {
              LazyParser<LensStudioEvent23> lazyParser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = lazyParser;
              pVar = lazyParser;
            }
          }
        }
        return pVar;
      }

      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    LensStudioEvent23 lensStudioEvent23 = new LensStudioEvent23();
    DEFAULT_INSTANCE = lensStudioEvent23;
    GeneratedMessageLite.registerDefaultInstance(LensStudioEvent23.class, lensStudioEvent23);
  }
}
