package app.lens;

public abstract class MediaSource<Media extends MediaItem> {
}
