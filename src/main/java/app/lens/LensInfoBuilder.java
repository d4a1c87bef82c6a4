package app.lens;

public final class LensInfoBuilder extends AbstractMessageBuilder2<DeviceSessionInfo, LensInfoBuilder> {
    public LensInfoBuilder() {
        super(DeviceSessionInfo.getDefaultInstance());
    }
}
