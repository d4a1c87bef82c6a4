package app.lens;

public final class RingBuffer {
    public final int channels;
    public final int frames;
    public final byte[] buffer;
    public int position;

    public RingBuffer(int channels, int frames) {
        this.channels = channels;
        this.frames = frames;
        this.buffer = new byte[frames * 2 - 1];
        this.position = 0;
    }
}
