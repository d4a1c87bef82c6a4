package app.lens;

public final class CameraEventBuilder2 extends AbstractMessageBuilder2<CameraEvent, CameraEventBuilder2> {

    public CameraEventBuilder2() {
        super(CameraEvent.defaultInstance());
    }

}
