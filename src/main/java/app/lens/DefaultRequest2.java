package app.lens;

public final class DefaultRequest2 extends AbstractMessageBuilder2<DeviceFrameInfo, DefaultRequest2> {
    public DefaultRequest2() {
        super(DeviceFrameInfo.getDefaultInstance());
    }
}
