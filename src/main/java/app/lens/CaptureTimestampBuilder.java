package app.lens;

public final class CaptureTimestampBuilder extends AbstractMessageBuilder2<CaptureTimestamp, CaptureTimestampBuilder> {
    public CaptureTimestampBuilder() {
        super(CaptureTimestamp.getDefaultInstance());
    }
}
