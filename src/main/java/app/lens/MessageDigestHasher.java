package app.lens;

import com.belrorix.camerakit.internal.ByteArrayHashCode;

import java.security.MessageDigest;
import java.util.Arrays;

public final class MessageDigestHasher extends AbstractDigestSink {
    public final int bytesLength;
    public final MessageDigest digest;
    public boolean finished;

    public MessageDigestHasher(MessageDigest messageDigest, int i) {
        this.digest = messageDigest;
        this.bytesLength = i;
    }

    @Override
    public ByteArrayKey finish() {
        checkNotDone();
        this.finished = true;
        if (this.bytesLength != this.digest.getDigestLength()) {
            return new ByteArrayHashCode(Arrays.copyOf(this.digest.digest(), this.bytesLength));
        }
        return new ByteArrayHashCode(this.digest.digest());
    }

    public final void checkNotDone() {
        Preconditions3.checkState(!this.finished, "Cannot re-use a Hasher after calling hash() on it");
    }
}
