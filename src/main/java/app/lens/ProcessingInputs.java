/*
 * Builds ProcessingInput values by reusing a pooled ScratchBuffer when one is free and allocating
 * a new one otherwise.
 */
package app.lens;

public abstract class ProcessingInputs {

	  public final static ProcessingInput obtainInput(
            final byte[] data,
            final int offset,
            final int rowStride,
            final int width,
            final int pixelStride
	) {
		Checks.checkParam(data, "data");
        ScratchBuffer pooledObject = ItemPoolHolder.pool.acquire();
        // An empty pool yields null, so a fresh buffer is made.
        if (pooledObject == null) {
            pooledObject = new ScratchBuffer();
        }
        Checks.checkValue(pooledObject, "POOL.acquire() ?: Mutabl\u2026rocessorProcessingInput()");
        Checks.checkParam(data, "<set-?>");
        // Only these five fields are set, and the buffer refers to the caller's array rather than
        // a copy of it.
        pooledObject.data = data;
        pooledObject.offset = offset;
        pooledObject.rowStride = rowStride;
        pooledObject.width = width;
        pooledObject.pixelStride = pixelStride;
        return pooledObject;
	}
}
