/*
 * Factory for dimension results that reuses pooled objects when it can.
 */
package app.lens;

public abstract class ProcessingResultFactoryKt {

    // Returns the shared empty result for width 0, otherwise a pooled mutable result.
    public static final Dimensions create(int width, int depth, int height) {

        Dimensions result;
        // A zero width returns the shared instance and ignores depth and height; for example,
        // create(0, 5, 7) gives EmptyDimensions.
        if (width == 0) {
            result = EmptyDimensions.INSTANCE;
        } else {
            MutableDimensions pooled = DimensionsPool.INSTANCE.acquire();
            // An empty pool yields null, so a fresh MutableDimensions is made instead; in both
            // cases all three fields are overwritten.
            if (pooled == null) {
                pooled = new MutableDimensions();
            }
            Preconditions6.checkNotNullExpression(pooled, "POOL.acquire() ?: MutableProcessingResult()");
            pooled.width = width;
            pooled.depth = depth;
            pooled.height = height;
            result = pooled;
        }
        return result;
    }
}
