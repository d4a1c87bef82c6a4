/*
 * Keeps a processing size that can be replaced through a packed long, and shrinks incoming sizes
 * to fit it. The constructor packs the default size into packedSize and uses the default as the
 * first processingSize. setPackedSize unpacks later values, and transform reads whatever
 * processingSize currently holds. Equality and hash depend only on defaultSize.
 */
package app.lens;

import java.util.Objects;

public final class MutableProcessingSize implements FrameTransformer {

    /**
     * Volatile so that a size set on one thread is visible to transform on another. The two fields
     * are written separately, not as one atomic pair.
     */
    public volatile IntPair processingSize;
    public volatile long packedSize;
    public final IntPair defaultSize;

    static {
        new UnusedLensHolder();
    }

    /** Scales the input down, in multiples of 4, so its area stays within the current processing size. */
    @Override
    public Object transform(Object obj) {
        IntPair input = (IntPair) obj;
        Preconditions6.checkParameterNotNull(input, "input");
        IntPair current = this.processingSize;
        double maxArea = current.first * current.second;
        double inputArea = input.first * input.second;
        // An input whose area is smaller than the limit is returned unchanged. An input of equal
        // area still goes through the scaling below.
        if (inputArea < maxArea) {
            return input;
        }
        // With a limit of 100x100 and an input of 400x100, the scale is sqrt(0.25) = 0.5. That
        // gives 200x50, which becomes 200x48 after rounding each side down to a multiple of 4.
        double scale = Math.sqrt(maxArea / inputArea);
        return new IntPair((((int) (input.first * scale)) / 4) * 4, (((int) (input.second * scale)) / 4) * 4);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MutableProcessingSize) && Preconditions6.areEqual(this.defaultSize, ((MutableProcessingSize) obj).defaultSize);
        }
        return true;
    }

    public int hashCode() {
        IntPair intPair = this.defaultSize;
        if (intPair != null) {
            return intPair.hash;
        }
        return 0;
    }

    public String toString() {
        return "MutablePackedProcessingSizeToProcessingSize(defaultSize=" + this.defaultSize + ")";
    }

    public MutableProcessingSize(IntPair defaultSize) {
        Preconditions6.checkParameterNotNull(defaultSize, "defaultSize");
        this.defaultSize = defaultSize;
        int second = defaultSize.getSecond();
        // Puts the first value in the low 32 bits and the second in the high 32 bits. The
        // 0xffffffffL mask stops a negative first value from sign-extending into the high half.
        this.packedSize = defaultSize.getFirst() & 0xffffffffL | (long) second << 32;
        this.processingSize = defaultSize;
    }

    public final void setPackedSize(long packed) {
        // Passing the value already held does nothing.
        if (this.packedSize != packed) {
            this.packedSize = packed;
            int high = (int) (packed >> 32);
            int low = (int) packed;
            // Takes the high 32 bits as the first value and the low bits as the second.
            // processingSize changes only when both are positive, while packedSize is stored
            // regardless.
            if (high > 0 && low > 0) {
                this.processingSize = new IntPair(high, low);
            }
            Objects.toString(this.processingSize);
        }
    }
}
