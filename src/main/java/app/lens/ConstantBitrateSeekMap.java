package app.lens;

public final class ConstantBitrateSeekMap extends ConstantBitrateSeekMap2 implements LongConverter {
    @Override // app.lens.LongConverter
    public long current() {
        return -1L;
    }

    public ConstantBitrateSeekMap(long length, long start, AudioFrameHeader header) {
        super(length, start, header.bitrate, header.frameSize);
    }

    @Override // app.lens.LongConverter
    public long convert(long position) {
        return positionToTimeUs(position);
    }
}
