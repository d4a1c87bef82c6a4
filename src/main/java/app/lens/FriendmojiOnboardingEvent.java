package app.lens;

import com.belrorix.camerakit.internal.ProtoOperation;

public final class FriendmojiOnboardingEvent extends LiteMessage<FriendmojiOnboardingEvent, Jt4Descriptor> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final FriendmojiOnboardingEvent DEFAULT_INSTANCE = new FriendmojiOnboardingEvent();
    public static final int ENTRY_POINT_FIELD_NUMBER = 3;
    public static final int FRIENDMOJI_ONBOARDING_ACTION_FIELD_NUMBER = 2;
    public static final int INVITE_VARIANT_ID_FIELD_NUMBER = 4;
    private static volatile ProtoParser<FriendmojiOnboardingEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int entryPoint_;
    private int friendmojiOnboardingAction_;
    private String inviteVariantId_ = "";

    static {
        LiteMessage.registerDefault(FriendmojiOnboardingEvent.class, DEFAULT_INSTANCE);
    }

    public static FriendmojiOnboardingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleOperation(ProtoOperation operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "friendmojiOnboardingAction_", "entryPoint_", "inviteVariantId_"});
            case 3:
                return new FriendmojiOnboardingEvent();
            case 4:
                return new Jt4Descriptor();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<FriendmojiOnboardingEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendmojiOnboardingEvent.class) {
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
}
