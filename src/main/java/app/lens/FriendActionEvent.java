package app.lens;

public final class FriendActionEvent extends GeneratedMessageLite<FriendActionEvent, ProtoBuilder> {
    public static final int CONTENT_TYPE_FIELD_NUMBER = 11;
    public static final int DENIAL_REASON_FIELD_NUMBER = 15;
    public static final int FAILURE_REASONS_FIELD_NUMBER = 9;
    public static final int FRIEND_ACTION_EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int FRIEND_ACTION_FIELD_NUMBER = 5;
    public static final int FRIEND_ACTION_SOURCE_FIELD_NUMBER = 6;
    public static final int FRIEND_ACTION_TS_FIELD_NUMBER = 2;
    public static final int FROM_USER_GUID_FIELD_NUMBER = 22;
    public static final int FROM_USER_ID_FIELD_NUMBER = 3;
    public static final int FROM_USER_TENURE_FIELD_NUMBER = 18;
    public static final int INCOMING_LINK_SOURCE_FIELD_NUMBER = 20;
    public static final int IS_FROM_USER_NEW_FIELD_NUMBER = 7;
    public static final int IS_TO_USER_NEW_FIELD_NUMBER = 8;
    private static volatile ProtoParser<FriendActionEvent> PARSER;
    public static final int PLACEMENT_FIELD_NUMBER = 16;
    public static final int PUSH_REASON_FIELD_NUMBER = 13;
    public static final int SUGGEST_REASON_FIELD_NUMBER = 17;
    public static final int TO_USER_GUID_FIELD_NUMBER = 25;
    public static final int TO_USER_ID_FIELD_NUMBER = 4;
    public static final int TO_USER_TENURE_FIELD_NUMBER = 19;
    public static final int WITH_FRIEND_ACTION_SUCCESS_FIELD_NUMBER = 10;
    public static final int WITH_REGISTRATION_FIELD_NUMBER = 12;
    public static final int WITH_SILENT_FIELD_NUMBER = 14;
    private static final FriendActionEvent DEFAULT_INSTANCE = new FriendActionEvent();
    private int friendActionEventType_;
    private long friendActionTs_;
    private long fromUserTenure_;
    private boolean isFromUserNew_;
    private boolean isToUserNew_;
    private long toUserTenure_;
    private boolean withFriendActionSuccess_;
    private boolean withRegistration_;
    private boolean withSilent_;
    private String fromUserId_ = "";
    private String toUserId_ = "";
    private String friendAction_ = "";
    private String friendActionSource_ = "";
    private String failureReasons_ = "";
    private String contentType_ = "";
    private String pushReason_ = "";
    private String denialReason_ = "";
    private String placement_ = "";
    private String suggestReason_ = "";
    private String incomingLinkSource_ = "";
    private String fromUserGuid_ = "";
    private String toUserGuid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FriendActionEvent.class, DEFAULT_INSTANCE);
    }

    @Override // app.lens.GeneratedMessageLite
    public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"friendActionEventType_", "friendActionTs_", "fromUserId_", "", "friendAction_", "friendActionSource_", "isFromUserNew_", "isToUserNew_", "failureReasons_", "withFriendActionSuccess_", "contentType_", "withRegistration_", "pushReason_", "withSilent_", "denialReason_", "placement_", "suggestReason_", "fromUserTenure_", "toUserTenure_", "incomingLinkSource_", "fromUserGuid_", "toUserGuid_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FriendActionEvent();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<FriendActionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (FriendActionEvent.class) {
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

    public static FriendActionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
