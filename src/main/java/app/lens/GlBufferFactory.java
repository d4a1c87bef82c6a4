package app.lens;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlBufferFactory {
    public static final GlBufferFactory DEFAULT = new GlBufferFactory(BufferAllocator.getDefault());

    public final BufferAllocator allocator;

    public GlBufferFactory(BufferAllocator bufferAllocator) {
        this.allocator = bufferAllocator;
    }

    public static GlBufferFactory getDefault() {
        return DEFAULT;
    }

    public FloatBuffer toFloatBuffer(float[] values) {
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(values.length * 4);
        allocateDirect.order(ByteOrder.nativeOrder());
        FloatBuffer asFloatBuffer = allocateDirect.asFloatBuffer();
        asFloatBuffer.put(values);
        // Called through Buffer so the call links on runtimes without the covariant override.
        ((Buffer) asFloatBuffer).position(0);
        return asFloatBuffer;
    }
}
