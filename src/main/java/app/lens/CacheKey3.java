/*
 * Lookup key made of an id, a byte payload and two dimensions, compared and hashed by the
 * payload's contents rather than by array identity.
 */
package app.lens;

import java.util.Arrays;

public final class CacheKey3 {
    public final int id;
    public final byte[] payload;
    public final int width;
    public final int height;

    public CacheKey3(int id, byte[] payload, int width, int height) {
        this.id = id;
        this.payload = payload;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // Requires the exact class, not just an instanceof match.
            if (CacheKey3.class == cls) {
                CacheKey3 hashKey = (CacheKey3) obj;
                // Arrays.equals compares bytes, so keys built from distinct arrays with equal
                // contents match; changing a stored payload's bytes changes both equality and
                // hash.
                return this.id == hashKey.id && this.width == hashKey.width && this.height == hashKey.height && Arrays.equals(this.payload, hashKey.payload);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id 1, null payload (hash 0), width 2, height 3 gives ((31 + 0) * 31 + 2) * 31 +
        // 3 = 29856.
        return (((((this.id * 31) + Arrays.hashCode(this.payload)) * 31) + this.width) * 31) + this.height;
    }
}
