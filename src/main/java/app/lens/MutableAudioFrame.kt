/*
 * A reusable audio frame whose data and size are set directly. getLength reports size rather than
 * the array length, and release returns the frame to FramePool.
 */
package app.lens

import com.belrorix.camerakit.AudioSource

class MutableAudioFrame : AudioSource.AudioSink.AudioFrame {
	@JvmField
	var data = ByteArrays.EMPTY_BYTES
	
	@JvmField
	var size = 0
	
	override fun getBuffer(): ByteArray = data
	
	override fun getLength(): Int = size
	
	override fun release() = FramePool.release(this)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as MutableAudioFrame
		// Compares the whole array contents, including any bytes past size.
		if (!data.contentEquals(other.data)) return false
		if (size != other.size) return false
		return true
	}
	
	override fun hashCode(): Int {
		var result = data.contentHashCode()
		result = 31 * result + size
		return result
	}
}
