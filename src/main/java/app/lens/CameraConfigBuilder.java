package app.lens;

public final class CameraConfigBuilder extends AbstractMessageBuilder2<LensStudioEventMessage, CameraConfigBuilder> {
    public CameraConfigBuilder() {
        super(LensStudioEventMessage.getDefaultInstance());
    }
}
