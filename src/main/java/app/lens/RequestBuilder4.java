package app.lens;

public final class RequestBuilder4
        extends AbstractMessageBuilder2<CameraRecordingEvent, RequestBuilder4> {
    public RequestBuilder4() {
        super(CameraRecordingEvent.defaultInstance());
    }
}
