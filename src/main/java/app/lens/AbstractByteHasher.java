package app.lens;

public abstract class AbstractByteHasher implements ResultProvider {

    public ByteArrayKey hashRange(byte[] bytes, int offset, int length) {
        Preconditions3.checkPositionIndexes(offset, offset + length, bytes.length);
        Preconditions3.checkArgument(
                length >= 0,
                "expectedInputSize must be >= 0 but was %s",
                length
        );

        Hasher hasher = this.provide();

        Hasher afterUpdate = hasher.putBytes(bytes, offset, length);

        Object result = afterUpdate.hash();

        return ((ByteArrayKey) result);
    }

    public ByteArrayKey hash(byte[] bytes) {
        return this.hashRange(bytes, 0, bytes.length);
    }
}
