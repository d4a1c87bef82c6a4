package app.lens;

public interface AudioLevelSink {

    void stop();

    void setVolume(float amplitude);
}
