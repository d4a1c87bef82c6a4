/*
 * Holds one decoder input sample: a data buffer, an optional supplemental buffer, crypto info and
 * a timestamp. The data buffer grows on demand according to the replacement mode chosen at
 * construction.
 */
package com.belrorix.camerakit.internal;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.lens.BaseBuffer;
import app.lens.CryptoInfo;

public class DecoderInputBuffer extends BaseBuffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public long timeUs;
    public ByteBuffer supplementalData;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * Switches both buffers from writing to reading. data must already be non-null, while
     * supplementalData may be null.
     */
    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        ((Buffer) byteBuffer).flip();
        ByteBuffer supplemental = this.supplementalData;
        if (supplemental != null) {
            ((Buffer) supplemental).flip();
        }
    }

    @Override
    public void clear() {
        super.clear();
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer supplemental = this.supplementalData;
        if (supplemental != null) {
            ((Buffer) supplemental).clear();
        }
    }

    /**
     * Mode 1 gives a heap buffer and mode 2 a direct buffer. Any other mode, such as the 0 used by
     * createEmpty, refuses to grow and throws, reporting the current capacity (0 if there is no
     * buffer) and the requested size.
     */
    public final ByteBuffer allocateBuffer(int size) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        ByteBuffer byteBuffer = this.data;
        throw new IllegalStateException("Buffer too small (" + (byteBuffer == null ? 0 : byteBuffer.capacity()) + " < " + size + ")");
    }

    public static DecoderInputBuffer createEmpty() {
        return new DecoderInputBuffer(0);
    }

    @EnsuresNonNull("data")
    public void ensureSpaceForWrite(int length) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = allocateBuffer(length);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = this.data.position();
        // Room is measured from the current position, since the bytes before it are already
        // written. Example: capacity 100, position 80 and length 50 need 130, so a 130-byte buffer
        // is made and the 80 bytes are copied over, leaving its position at 80.
        int requiredCapacity = length + position;
        if (capacity >= requiredCapacity) {
            return;
        }
        ByteBuffer newData = allocateBuffer(requiredCapacity);
        if (position > 0) {
            ((Buffer) this.data).flip();
            newData.put(this.data);
        }
        this.data = newData;
    }
}
