package app.lens;

public interface LensRenderer {
    PlaybackSource open(VideoSource media, LensMarker14 imports, long timestamp);

    void start();

    void attach(PlaybackSource receiver);


}
