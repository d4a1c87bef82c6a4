package app.lens;

public final class TrackSelectionBridge implements TimedSource2 {
    public AudioRenderer audioRenderer;
    public TimedSource2 delegate;
    public boolean isClosed;
    public final ElapsedTimer trackStore;
    public final Marker owner;
    public boolean useLocal;

    public TrackSelectionBridge(Marker trackSelectionSession, DefaultHolder2 defaultAudioSink) {
        this.owner = trackSelectionSession;
        this.trackStore = new ElapsedTimer(defaultAudioSink);
        this.useLocal = true;
    }

    @Override
    public PixelAspectRatio current() {
        TimedSource2 delegate = this.delegate;
        return delegate != null ? delegate.current() : this.trackStore.playbackParameters;
    }

    @Override
    public void update(PixelAspectRatio hn) {
        TimedSource2 delegate = this.delegate;
        if (delegate != null) {
            delegate.update(hn);
            hn = this.delegate.current();
        }
        this.trackStore.setPlaybackParameters(hn);
    }

    @Override
    public long elapsed() {
        return this.useLocal ? this.trackStore.elapsed() : this.delegate.elapsed();
    }
}
