package app.lens;

public final class MediaStallEventBuilder extends ww1<MediaStallEvent, MediaStallEventBuilder> {
    public MediaStallEventBuilder() {
        super(MediaStallEvent.getDefaultInstance());
    }
}
