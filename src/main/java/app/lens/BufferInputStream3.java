package app.lens;

/** A readable buffer backed by a {@link DefaultOptions2}. */
public class BufferInputStream3 extends ReadableBase {
    public final DefaultOptions2 buffer;

    public BufferInputStream3(DefaultOptions2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readUnsignedByte() {
        return buffer.readByte() & 0xFF;
    }

    @Override
    public void readFully(byte[] dest, int destOffset, int length) {
        while (length > 0) {
            int bytesRead = buffer.read(dest, destOffset, length);
            if (bytesRead == -1) {
                throw new IndexOutOfBoundsException("EOF trying to read " + length + " bytes");
            }
            length -= bytesRead;
            destOffset += bytesRead;
        }
    }

    @Override
    public int size() {
        return (int) buffer.size;
    }

    @Override
    public void close() {
        buffer.close();
    }

    /** Moves the next {@code length} bytes into a new buffer. */
    @Override
    public ReadableBuffer readSlice(int length) {
        DefaultOptions2 slice = new DefaultOptions2();
        slice.write(buffer, length);
        return new BufferInputStream3(slice);
    }
}
