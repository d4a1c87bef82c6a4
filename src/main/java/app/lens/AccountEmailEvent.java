package app.lens;

import com.belrorix.camerakit.internal.ProtoMethod;

public final class AccountEmailEvent extends ProtoMessage<AccountEmailEvent, AccountEmailEventBuilder> {
    public static final int ACCOUNT_EMAIL_ACTION_FIELD_NUMBER = 2;
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<AccountEmailEvent> PARSER;
    private static final AccountEmailEvent DEFAULT_INSTANCE = new AccountEmailEvent();
    private int accountEmailAction_;
    private ClientInfo bitmojiAppEventBase_;

    static {
        ProtoMessage.registerDefault(AccountEmailEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names are resolved by name at runtime.
                Object[] objects = {"bitmojiAppEventBase_", "accountEmailAction_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new AccountEmailEvent();
            case 4:
                return new AccountEmailEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<AccountEmailEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountEmailEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser<>(DEFAULT_INSTANCE);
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

    public static AccountEmailEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
