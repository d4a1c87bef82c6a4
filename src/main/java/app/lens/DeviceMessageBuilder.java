package app.lens;

public final class DeviceMessageBuilder extends AbstractMessageBuilder2<FindFriendsEvent, DeviceMessageBuilder> {
    public DeviceMessageBuilder() {
        super(FindFriendsEvent.getDefaultInstance());
    }
}
