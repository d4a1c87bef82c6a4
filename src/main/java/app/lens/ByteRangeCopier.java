package app.lens;

public final class ByteRangeCopier implements ByteTransform {
    @Override
    public byte[] transform(byte[] bArr, int i, int i2) {
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }
}
