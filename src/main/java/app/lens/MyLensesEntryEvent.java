package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MyLensesEntryEvent
    extends GeneratedMessageLite<MyLensesEntryEvent, DefaultWrapper> {
  public static final int ENTRY_POINT_FIELD_NUMBER = 3;
  public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int MYLENSES_SESSION_ID_FIELD_NUMBER = 2;
  private static volatile Parser<MyLensesEntryEvent> PARSER;
  private static final MyLensesEntryEvent DEFAULT_INSTANCE = new MyLensesEntryEvent();
  private int entryPoint_;
  private SessionEvent lensStudioEventBase_;
  private String mylensesSessionId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(
      MyLensesEntryEvent.class, DEFAULT_INSTANCE);
  }

  // Dispatches on the ordinal of the requested operation.
  @java.lang.Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"lensStudioEventBase_", "mylensesSessionId_", "entryPoint_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new MyLensesEntryEvent();
      case 4:
        return new DefaultWrapper();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<MyLensesEntryEvent> parser = PARSER;
        if (parser == null) {
          synchronized (MyLensesEntryEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  public static MyLensesEntryEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
