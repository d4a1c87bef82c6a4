package app.lens;

import java.util.Arrays;

public final class Metadata2 {
    public static final Codec<String> EMPTY;
    public static final ByteEncoding CODEC;
    private static final boolean assertionsOff;
    public int size;

    // Alternating key and value slots; values are byte[] or ByteSupplier.
    public Object[] keysAndValues;

    public final int capacity() {
        Object[] objArr = this.keysAndValues;
        return objArr != null ? objArr.length : 0;
    }

    public final void grow(int i) {
        Object[] objArr = new Object[i];
        if (!isEmpty()) {
            System.arraycopy(this.keysAndValues, 0, objArr, 0, byteLength());
        }
        this.keysAndValues = objArr;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final byte[] keyBytes(int i) {
        return (byte[]) this.keysAndValues[i * 2];
    }

    public final int byteLength() {
        return this.size * 2;
    }

    public final Object rawValue(int i) {
        return this.keysAndValues[(i * 2) + 1];
    }

    public final void setValue(int i, Object obj) {
        // A byte[][] backing array cannot hold non-byte[] values, so copy it first.
        if (this.keysAndValues instanceof byte[][]) {
            grow(capacity());
        }
        this.keysAndValues[(i * 2) + 1] = obj;
    }

    public final byte[] valueBytes(int i) {
        Object rawValue = rawValue(i);
        if (rawValue instanceof byte[]) {
            return (byte[]) rawValue;
        }
        return ((ByteSupplier) rawValue).toBytes();
    }

    public Metadata2() {
    }

    public final <T> void put(HeaderKey<T> key, T value) {
        Preconditions3.checkNotNull(key, "key");
        Preconditions3.checkNotNull(value, "value");
        int byteLength = byteLength();
        if (byteLength == 0 || byteLength == capacity()) {
            grow(Math.max(byteLength() * 2, 8));
        }
        int i = this.size;
        byte[] bArr = key.nameBytes;
        Object[] objArr = this.keysAndValues;
        int i2 = i * 2;
        objArr[i2] = bArr;
        objArr[i2 + 1] = key.serialize(value);
        this.size++;
    }

    public final <T> T get(HeaderKey<T> key) {
        for (int i = this.size - 1; i >= 0; i--) {
            if (Arrays.equals(key.nameBytes, keyBytes(i))) {
                Object value = rawValue(i);
                if (value instanceof byte[]) {
                    return (T) key.parse((byte[]) value);
                }
                return (T) key.parse(((ByteSupplier) value).toBytes());
            }
        }
        return null;
    }

    public final <T> void remove(HeaderKey<T> key) {
        if (isEmpty()) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < this.size; i++) {
            if (!Arrays.equals(key.nameBytes, keyBytes(i))) {
                byte[] keyBytes = keyBytes(i);
                this.keysAndValues[kept * 2] = keyBytes;
                setValue(kept, rawValue(i));
                kept++;
            }
        }
        Arrays.fill(this.keysAndValues, kept * 2, byteLength(), (Object) null);
        this.size = kept;
    }

    public Metadata2(int i, Object[] objArr) {
        if (assertionsOff || (objArr.length & 1) == 0) {
            this.size = i;
            this.keysAndValues = objArr;
            return;
        }
        throw new AssertionError("Odd number of key-value pairs " + objArr.length);
    }

    public Metadata2(int i, byte[]... bArr) {
        this(i, (Object[]) bArr);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata(");
        for (int i = 0; i < this.size; i++) {
            if (i != 0) {
                sb.append(',');
            }
            String str = new String(keyBytes(i), HeaderCharsets.DEFAULT);
            sb.append(str);
            sb.append('=');
            sb.append(str.endsWith("-bin") ? CODEC.encode(valueBytes(i)) : new String(valueBytes(i), HeaderCharsets.DEFAULT));
        }
        sb.append(')');
        return sb.toString();
    }

    static {
        assertionsOff = true;
        EMPTY = new StringCodec();
        AlphabetEncoding alphabetEncoding = (AlphabetEncoding) ByteEncoding.DEFAULT;
        CODEC = alphabetEncoding.padding != null ? alphabetEncoding.copyWith(alphabetEncoding.alphabet, null) : alphabetEncoding;
    }
}
