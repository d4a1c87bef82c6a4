package app.lens;

public final class LensStateType extends AbstractMessageBuilder2<LensDownloadEvent, LensStateType> {
    public LensStateType() {
        super(LensDownloadEvent.instance());
    }
}
