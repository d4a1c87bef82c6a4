package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class AccountsServerEvent extends k93<AccountsServerEvent, DefaultPayloadBuilder> {

    public static final int ACCOUNTS_SERVER_EVENT_FIELD_NUMBER = 1;

    private static volatile y97<AccountsServerEvent> PARSER;

    private static final AccountsServerEvent DEFAULT_INSTANCE = new AccountsServerEvent();

    private ActionTimingResponse accountsServerEvent_;

    static {
        k93.k(AccountsServerEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(lw methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] fields = {"accountsServerEvent_"};
                    AccountsServerEvent defaultInstance = DEFAULT_INSTANCE;
                    return new g90(defaultInstance, "", fields);
                }
            case 3:
                return new AccountsServerEvent();
            case 4:
                return new DefaultPayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    y97 parser = PARSER;
                    if (parser == null) {
                        synchronized (AccountsServerEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new g92<>(DEFAULT_INSTANCE);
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

    public static AccountsServerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
