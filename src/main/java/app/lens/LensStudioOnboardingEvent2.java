package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioOnboardingEvent2
    extends GeneratedMessageLite<LensStudioOnboardingEvent2, LensStudioOnboardingEventBuilder> {
  public static final int ACTION_TYPE_FIELD_NUMBER = 4;
  public static final int ENTRY_POINT_FIELD_NUMBER = 3;
  public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int ONBOARDING_SESSION_ID_FIELD_NUMBER = 2;
  private static volatile Parser<LensStudioOnboardingEvent2> PARSER;
  private static final LensStudioOnboardingEvent2 DEFAULT_INSTANCE = new LensStudioOnboardingEvent2();
  private int actionType_;
  private int entryPoint_;
  private SessionEvent lensStudioEventBase_;
  private String onboardingSessionId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(
      LensStudioOnboardingEvent2.class, DEFAULT_INSTANCE);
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
        Object[] objects = {"lensStudioEventBase_", "onboardingSessionId_", "entryPoint_", "actionType_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new LensStudioOnboardingEvent2();
      case 4:
        return new LensStudioOnboardingEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<LensStudioOnboardingEvent2> parser = PARSER;
        if (parser == null) {
          synchronized (LensStudioOnboardingEvent2.class) {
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

  public static LensStudioOnboardingEvent2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
