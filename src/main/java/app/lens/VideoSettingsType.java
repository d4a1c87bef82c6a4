package app.lens;

public final class VideoSettingsType extends AbstractMessageBuilder2<BitmojiAppEvent24, VideoSettingsType> {
    public VideoSettingsType() {
        super(BitmojiAppEvent24.getDefaultInstance());
    }
}
