package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class FindFriendsEvent extends GeneratedMessageLite<FindFriendsEvent, DeviceMessageBuilder>
{
    public static final int ADDRESS_BOOK_SIZE_FIELD_NUMBER = 2;
    public static final int CONTINUOUS_NUMBERS_FIELD_NUMBER = 3;
    public static final int DIFFERENT_NUMBERS_FIELD_NUMBER = 4;
    public static final int ENCRYPTED_IP_FIELD_NUMBER = 10;
    public static final int FIND_FRIENDS_EVENT_SCENARIO_FIELD_NUMBER = 6;
    public static final int FIND_FRIENDS_EVENT_SOURCE_FIELD_NUMBER = 7;
    public static final int FIND_FRIENDS_EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int FOUND_FRIEND_SIZE_FIELD_NUMBER = 9;
    private static final FindFriendsEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<FindFriendsEvent> PARSER = null;
    public static final int SHOWN_FRIEND_SIZE_FIELD_NUMBER = 8;
    public static final int SNAPCHATTERS_COUNT_FIELD_NUMBER = 5;
    private long addressBookSize_;
    private long continuousNumbers_;
    private long differentNumbers_;
    private String encryptedIp_;
    private int findFriendsEventScenario_;
    private int findFriendsEventSource_;
    private int findFriendsEventType_;
    private long foundFriendSize_;
    private long shownFriendSize_;
    private long snapchattersCount_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(FindFriendsEvent.class, DEFAULT_INSTANCE = new FindFriendsEvent());
    }
    
    public FindFriendsEvent() {
        this.encryptedIp_ = "";
    }
    
    public static FindFriendsEvent getDefaultInstance() {
        return FindFriendsEvent.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final lw methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser protoParser;
                if ((protoParser = FindFriendsEvent.PARSER) == null) {
                    synchronized (FindFriendsEvent.class) {
                        if ((protoParser = FindFriendsEvent.PARSER) == null) {
                            final LazyParser parser = new LazyParser<>(FindFriendsEvent.DEFAULT_INSTANCE);
                            FindFriendsEvent.PARSER = parser;
                            protoParser = parser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return FindFriendsEvent.DEFAULT_INSTANCE;
            }
            case 4: {
                return new DeviceMessageBuilder();
            }
            case 3: {
                return new FindFriendsEvent();
            }
            case 2: {
                final Object[] array = { "findFriendsEventType_", "addressBookSize_", "continuousNumbers_", "differentNumbers_", "snapchattersCount_", "findFriendsEventScenario_", "findFriendsEventSource_", "shownFriendSize_", "foundFriendSize_", "encryptedIp_" };
                final FindFriendsEvent defaultInstance = FindFriendsEvent.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", (Object[])array);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
