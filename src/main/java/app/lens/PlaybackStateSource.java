package app.lens;

public final class PlaybackStateSource extends AbstractMessageBuilder2<LensStudioEvent20, PlaybackStateSource> {
    public PlaybackStateSource() {
        super(LensStudioEvent20.getDefaultInstance());
    }
}
