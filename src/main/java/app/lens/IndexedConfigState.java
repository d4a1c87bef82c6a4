package app.lens;

public final class IndexedConfigState extends FourCc {
    public final BufferReader config;

    public IndexedConfigState(int index, BufferReader config) {
        super(index);
        this.config = config;
    }
}
