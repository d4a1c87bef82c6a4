/*
 * Holds a codec, an index into it and a MediaCodec.BufferInfo for one encoded output, and compares
 * and hashes all three. toString prints the buffer's offset, size, presentation time and flags
 * field by field.
 */
package app.lens;

import android.media.MediaCodec;

public final class EncodedOutput {

    public final CodecWrapper codec;

    public final int codecIndex;

    public final MediaCodec.BufferInfo info;

    public EncodedOutput(CodecWrapper codec, int codecIndex,
                         MediaCodec.BufferInfo info) {
        Preconditions6.checkNotNullParameter(codec, "codec");
        Preconditions6.checkNotNullParameter(info, "info");
        this.codec = codec;
        this.codecIndex = codecIndex;
        this.info = info;
    }

    @Override
    public String toString() {
        int codecIndex = this.codecIndex;
        MediaCodec.BufferInfo info = this.info;
        Preconditions6.checkNotNullParameter(info, "$this$toDebugString");
        // Buffer info is written out field by field, so the log shows its numbers.
        return "EncodedOutput(codecIndex=" + codecIndex + ", info="
                + ("BufferInfo(offset=" + info.offset + ", size=" + info.size
                + ", timeUs=" + info.presentationTimeUs
                + ", flags=" + info.flags + ")");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EncodedOutput) {
                EncodedOutput other = (EncodedOutput) o;
                if (Preconditions6.areEqual(codec, other.codec) && codecIndex == other.codecIndex
                        && Preconditions6.areEqual(info, other.info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CodecWrapper codec = this.codec;
        // Combines the same three fields equals compares, so equal values hash alike; with codec
        // hash h and index 2 the result is (h*31+2)*31 plus the info's hash.
        int result = ((codec != null ? codec.hashCode() : 0) * 31 + codecIndex) * 31;
        MediaCodec.BufferInfo info = this.info;
        return result + (info != null ? info.hashCode() : 0);
    }
}
