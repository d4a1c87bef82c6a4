package com.zenbelor.camera.internals.codec.video

import java.nio.ByteBuffer

/**
 * Reads the contents of a ByteBuffer as a list of 16-bit values.
 */
internal fun ByteBuffer.toIntList(): List<Int> {
    return readShorts(this)
}

private fun readShorts(byteBuffer: ByteBuffer): MutableList<Int> {
    // The view starts at the buffer's current position and uses its byte order. An odd trailing
    // byte is dropped, and the source position is not moved.
    val shortBuffer = byteBuffer.asShortBuffer()
    shortBuffer.rewind()
    val shorts = mutableListOf<Int>()
    while (shortBuffer.hasRemaining()) {
        shorts.add(shortBuffer.get().toInt())
    }
    return shorts
}
