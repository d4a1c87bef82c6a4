package app.lens;

import java.io.IOException;

public abstract class ChunkReader {
    public int bytesRead;
    public IOException error;

    public ChunkReader() {
    }

    public ChunkReader(MeasureLayout measureLayout) {
        this();
    }

    public abstract int read(ReadTarget target, int i);
}
