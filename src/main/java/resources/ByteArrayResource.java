/*
 * Wraps a byte array as a Glide Resource whose reported size is the array length; get hands back
 * the same array reference, and recycle leaves it untouched.
 */
package resources;

import com.bumptech.glide.load.engine.Resource;

import util.Checks;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Checks.checkNotNull(bytes);
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
