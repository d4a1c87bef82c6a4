/*
 * Byte-sequence base type with a lazily cached hash, a short debug toString, decoding with
 * ByteConstants.CHARSET and range-checked copying. hashCode and toUtf8String read straight from
 * the backing array of ArrayByteString and honour its offset. copyFrom validates the range with
 * checkOffsets, then copies it through COPIER and wraps the copy. checkOffsets validates a
 * begin/end range against a length and returns its size.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Locale;

import app.lens.ByteConstants;
import app.lens.ByteRangeCopier;
import app.lens.ByteSlicer;
import app.lens.ByteTransform;
import app.lens.PlatformDetector;
import app.lens.TextEscaper;

public abstract class ByteString2 implements Iterable<Byte>, Serializable {
    public static final ByteString2 EMPTY = new ArrayByteString(ByteConstants.EMPTY_BYTE_ARRAY);
    /**
     * The copy strategy is picked once, when the class loads: ByteRangeCopier on Android and
     * ByteSlicer elsewhere. Both are called the same way from copyFrom.
     */
    public static final ByteTransform COPIER = PlatformDetector.isAndroid() ? new ByteRangeCopier() : new ByteSlicer();
    /**
     * Cached hash value. Zero means it has not been computed yet, which is why hashCode never
     * stores 0.
     */
    public int hash = 0;

    public abstract byte byteAt(int i);

    public abstract byte internalByteAt(int i);

    @Override // java.lang.Object
    public abstract boolean equals(Object obj);

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hash;
        if (i == 0) {
            int size = size();
            ArrayByteString arrayByteString = (ArrayByteString) this;
            byte[] bytes = arrayByteString.bytes;
            int offset = arrayByteString.getOffsetIntoBytes();
            // Seeded with the size; 0 is kept to mean "not computed yet"
            i = size;
            // Example: the bytes {1, 2} start at 2, then become 2*31+1 = 63, then 63*31+2 = 1955.
            // Overflow simply wraps as int arithmetic.
            for (int j = offset; j < offset + size; j++) {
                i = i * 31 + bytes[j];
            }
            // A real hash of 0 is stored as 1; otherwise it would be recomputed on every call.
            if (i == 0) {
                i = 1;
            }
            this.hash = i;
        }
        return i;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Content over 50 bytes is cut to its first 47 bytes, escaped, with "..." added. The
        // identity hash tells apart instances with equal contents.
        String format = String.format(Locale.ROOT, "<ByteString@%s size=%d contents=\"%s\">", Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size()), size() <= 50 ? TextEscaper.escape(this) : String.valueOf(TextEscaper.escape(substring(0, 47))).concat("..."));
        return format;
    }

    public abstract int size();

    public abstract ByteString2 substring(int i, int i2);

    public final String toUtf8String() {
        Charset charset = ByteConstants.CHARSET;
        // Empty content returns at once, without reading the backing array.
        if (size() == 0) {
            return "";
        }
        ArrayByteString arrayByteString = (ArrayByteString) this;
        return new String(arrayByteString.bytes, arrayByteString.getOffsetIntoBytes(), arrayByteString.size(), charset);
    }

    public static ByteString2 copyFrom(byte[] bArr, int i, int i2) {
        // The offset i plus the length i2 must fit inside the array. A bad range throws
        // IndexOutOfBoundsException before anything is copied.
        checkOffsets(i, i + i2, bArr.length);
        return new ArrayByteString(COPIER.transform(bArr, i, i2));
    }

    public static int checkOffsets(int i, int i2, int i3) {
        int i4 = i2 - i;
        // OR-ing the four values is negative if any one of them is negative, so one test covers
        // every bad case; the branches below only pick the message. Example: (2, 5, 4) gives 4-5 =
        // -1, which falls through to the end-index message.
        if ((i | i2 | i4 | (i3 - i2)) < 0) {
            if (i < 0) {
                StringBuilder sb = new StringBuilder(32);
                sb.append("Beginning index: ");
                sb.append(i);
                sb.append(" < 0");
                throw new IndexOutOfBoundsException(sb.toString());
            } else if (i2 < i) {
                StringBuilder sb2 = new StringBuilder(66);
                sb2.append("Beginning index larger than ending index: ");
                sb2.append(i);
                sb2.append(", ");
                sb2.append(i2);
                throw new IndexOutOfBoundsException(sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder(37);
                sb3.append("End index: ");
                sb3.append(i2);
                sb3.append(" >= ");
                sb3.append(i3);
                throw new IndexOutOfBoundsException(sb3.toString());
            }
        } else {
            // Returns end minus begin; for example, (2, 5, 8) returns 3.
            return i4;
        }
    }
}
