package app.lens;

import java.util.Arrays;

public final class ByteSlicer implements ByteTransform {
    @Override
    public byte[] transform(byte[] byteBuffer, int offset, int length) {
        return Arrays.copyOfRange(byteBuffer, offset,length + offset);
    }
}
