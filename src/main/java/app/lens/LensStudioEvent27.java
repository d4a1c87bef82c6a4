package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioEvent27 extends GeneratedMessageLite<LensStudioEvent27, DefaultListBuilder> {

  public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
  private static final LensStudioEvent27 DEFAULT_INSTANCE = new LensStudioEvent27();
  private static volatile ProtoParser<LensStudioEvent27> PARSER;
  private SessionEvent lensStudioEventBase_;

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    Object[] fieldNames;
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        fieldNames = new Object[]{"lensStudioEventBase_"};
        LensStudioEvent27 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", fieldNames);
      case 3:
        return new LensStudioEvent27();
      case 4:
        return new DefaultListBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Parser is created lazily with double-checked locking.
        ProtoParser<LensStudioEvent27> parser = PARSER;
        if (parser == null) {
          synchronized (LensStudioEvent27.class) {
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

  public static LensStudioEvent27 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(LensStudioEvent27.class, DEFAULT_INSTANCE);
  }
}
