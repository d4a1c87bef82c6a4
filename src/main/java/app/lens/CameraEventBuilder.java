package app.lens;

public final class CameraEventBuilder extends AbstractMessageBuilder2<SourceEvent, CameraEventBuilder> {
    public CameraEventBuilder() {
        super(SourceEvent.getDefaultInstance());
    }
}
