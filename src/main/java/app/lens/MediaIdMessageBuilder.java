package app.lens;

public final class MediaIdMessageBuilder extends AbstractMessageBuilder2<MediaIdMessage, MediaIdMessageBuilder> {
    public MediaIdMessageBuilder() {
        super(MediaIdMessage.getDefaultInstance());
    }
}
