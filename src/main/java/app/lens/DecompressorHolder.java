package app.lens;

public final class DecompressorHolder {
    public final StreamTransform decompressor;
    public final boolean compressed;

    public DecompressorHolder(StreamTransform decompressor, boolean compressed) {
        this.decompressor = Preconditions3.checkNotNull(decompressor, "decompressor");
        this.compressed = compressed;
    }
}
