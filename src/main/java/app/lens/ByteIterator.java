package app.lens;

import com.belrorix.camerakit.internal.ByteSequence;
import java.util.NoSuchElementException;

public class ByteIterator extends ReadOnlyIterator {
    public final ByteSequence bytes;
    public final int length;
    public int index = 0;

    public ByteIterator(ByteSequence bytes) {
        this.bytes = bytes;
        this.length = bytes.size();
    }

    @Override
    public boolean hasNext() {
        return this.index < this.length;
    }

    public byte nextByte() {
        int i = this.index;
        if (i < this.length) {
            this.index = i + 1;
            return this.bytes.internalByteAt(i);
        }
        throw new NoSuchElementException();
    }
}
