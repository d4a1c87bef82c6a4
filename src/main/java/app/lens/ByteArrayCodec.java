package app.lens;

public final class ByteArrayCodec implements ValueSource2<byte[]> {
    @Override 
    public byte[] decode(Object value) {
        return (byte[]) value;
    }
    
    @Override 
    public Object deserialize(byte[] value) {
        return value;
    }
}
