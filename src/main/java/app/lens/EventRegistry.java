package app.lens;

public interface EventRegistry {
    void addListener(PlaybackSession.Listener playbackListener);

}
