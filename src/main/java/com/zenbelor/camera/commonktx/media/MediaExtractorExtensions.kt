/*
 * Finds the first video or audio track of a MediaExtractor, selects it, and copies its encoded
 * samples into a MediaMuxer. Track lookups return -1 when nothing matches, and the nullable
 * helpers turn that into null; in loadIntoMuxer, trackIndex is the muxer's track, not the
 * extractor's.
 */
package com.zenbelor.camera.commonktx.media

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.zenbelor.camera.commonktx.exceptions.OperationAbortedException
import java.nio.ByteBuffer

/**
 * This is a linear scan, so the lowest index wins when there are several video tracks.
 */
fun MediaExtractor.findVideoTrackIndex(): Int {
    for (i in 0 until trackCount) {
        if (getTrackFormat(i).isVideo()) {
            return i
        }
    }

    return -1
}

fun MediaExtractor.findAudioTrackIndex(): Int {
    for (i in 0 until trackCount) {
        if (getTrackFormat(i).isAudio()) {
            return i
        }
    }

    return -1
}

fun MediaExtractor.selectVideoTrack(): MediaFormat? {
    val videoIndex = findVideoTrackIndex()
    if (videoIndex < 0) {
        return null
    }

    // The track must be selected for readSampleData to return its samples.
    selectTrack(videoIndex)
    return getVideoFormat()
}

fun MediaExtractor.selectAudioTrack(): MediaFormat? {
    val audioIndex = findAudioTrackIndex()
    if (audioIndex < 0) {
        return null
    }

    selectTrack(audioIndex)
    return getAudioFormat()
}

fun MediaExtractor.getVideoFormat(): MediaFormat? =
    findVideoTrackIndex().takeIf { it >= 0 }?.let(::getTrackFormat)

fun MediaExtractor.getAudioFormat(): MediaFormat? =
    findAudioTrackIndex().takeIf { it >= 0 }?.let(::getTrackFormat)

@SuppressLint("WrongConstant")
@Throws(OperationAbortedException::class)
fun MediaExtractor.loadIntoMuxer(trackIndex: Int, muxer: MediaMuxer, format: MediaFormat? = null, isAlive: () -> Boolean = { true }) {
    // Uses KEY_MAX_INPUT_SIZE, or falls back to 1 shl 20 = 1,048,576 bytes when format is null or
    // lacks the key.
    val byteBuffer = ByteBuffer.allocate(format?.run { getIntOrDefault(MediaFormat.KEY_MAX_INPUT_SIZE, 1 shl 20) } ?: (1 shl 20))
    val bufferInfo = MediaCodec.BufferInfo()
    while (true) {
        val sampleSize = readSampleData(byteBuffer, 0)
        // A negative size means the selected tracks have no samples left.
        if (sampleSize < 0) {
            break
        }

        // This is checked for each sample, so an abort before any write leaves the muxer partly
        // filled.
        if (!isAlive()) {
            throw OperationAbortedException()
        }

        bufferInfo.presentationTimeUs = sampleTime
        bufferInfo.flags = sampleFlags
        bufferInfo.size = sampleSize
        muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo)
        advance()
    }
}
