package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class KeyboardOnboardingEvent extends k93<KeyboardOnboardingEvent, KeyboardOnboardingEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int KEYBOARD_ONBOARDING_ACTION_FIELD_NUMBER = 5;
    public static final int KEYBOARD_ONBOARDING_SOURCE_FIELD_NUMBER = 2;
    public static final int KEYBOARD_ONBOARDING_STEP_FIELD_NUMBER = 4;
    public static final int KEYBOARD_TYPE_FIELD_NUMBER = 3;
    private static final KeyboardOnboardingEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<KeyboardOnboardingEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int keyboardOnboardingAction_;
    private int keyboardOnboardingSource_;
    private int keyboardOnboardingStep_;
    private int keyboardType_;

    static {
        KeyboardOnboardingEvent keyboardOnboardingEvent = new KeyboardOnboardingEvent();
        DEFAULT_INSTANCE = keyboardOnboardingEvent;
        k93.k(KeyboardOnboardingEvent.class, keyboardOnboardingEvent);
    }

    @Override
    public final Object g(lw method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "keyboardOnboardingSource_", "keyboardType_", "keyboardOnboardingStep_", "keyboardOnboardingAction_"});
            case 3:
                return new KeyboardOnboardingEvent();
            case 4:
                return new KeyboardOnboardingEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<KeyboardOnboardingEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (KeyboardOnboardingEvent.class) {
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

    public static KeyboardOnboardingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
