package app.lens;

public interface ByteTransform {
   byte[] transform(byte[] data, int offset, int length);
}
