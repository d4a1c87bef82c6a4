package app.lens;

public interface ByteSerializer2<T> {

    T deserialize(byte[] value);

    byte[] serialize(T value);
}
