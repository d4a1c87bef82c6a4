package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class ActionEvent extends GeneratedMessageLite<ActionEvent, WwRequestFactory> {
    private static final ActionEvent DEFAULT_INSTANCE;
    private static volatile Parser<ActionEvent> PARSER;
    private int actionTypeSpecific_;
    private SessionEvent lensStudioEventBase_;

    public static final int ACTION_TYPE_SPECIFIC_FIELD_NUMBER = 2;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;

    static {
        ActionEvent instance = new ActionEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.k(ActionEvent.class, instance);
    }

    public static ActionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MethodToInvoke method, Object first, Object second) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] rawInfo = new Object[] {
                    "lensStudioEventBase_",
                    "actionTypeSpecific_",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, rawInfo);
            }
            case 3:
                return new ActionEvent();
            case 4:
                return new WwRequestFactory();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ActionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ActionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }
}
