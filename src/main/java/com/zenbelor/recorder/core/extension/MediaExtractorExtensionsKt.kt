/*
 * Extensions that find the first audio or video track in a MediaExtractor, select it, and copy its
 * samples into a MediaMuxer. Each lookup returns the first matching index or -1, and the format
 * helpers reuse that search. A track must be selected before loadIntoMuxer, or readSampleData has
 * nothing to read.
 */
package com.zenbelor.recorder.core.extension

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.zenbelor.recorder.core.errors.OperationAbortedException
import java.nio.ByteBuffer

/**
 * Scans tracks in order and stops at the first audio format, so with tracks [video, audio, audio]
 * it returns 1.
 */
fun MediaExtractor.findAudioTrackIndex(): Int {
    for (i in 0 until trackCount) {
        if (getTrackFormat(i).isAudio()) return i
    }
    return -1
}

fun MediaExtractor.findAudioTrackFormat(): MediaFormat? {
    val index = findAudioTrackIndex()
    if (index < 0) return null
    return getTrackFormat(index)
}

fun MediaExtractor.findVideoTrackIndex(): Int {
    for (i in 0 until trackCount) {
        if (getTrackFormat(i).isVideo()) return i
    }
    return -1
}

fun MediaExtractor.findVideoTrackFormat(): MediaFormat? {
    val index = findVideoTrackIndex()
    if (index < 0) return null
    return getTrackFormat(index)
}

fun MediaExtractor.selectAudioTrack(): MediaFormat? {
    val index = findAudioTrackIndex()
    selectTrack(index)
    // Looks the track up again and returns its format, or null when no audio track matched.
    return findAudioTrackFormat()
}

fun MediaExtractor.selectVideoTrack(): MediaFormat? {
    val index = findVideoTrackIndex()
    selectTrack(index)
    return findVideoTrackFormat()
}

fun MediaExtractor.loadIntoMuxer(
    trackIndex: Int,
    muxer: MediaMuxer,
    bufferCapacity: Int = 1024 * 1024, // 1 megabyte
    isAlive: () -> Boolean = { true }
) {
    // One buffer and one BufferInfo are reused for every sample, and each read overwrites the
    // buffer from offset 0.
    val sampleBuffer = ByteBuffer.allocate(bufferCapacity)
    val info = MediaCodec.BufferInfo()
    while (true) {
        // Read from the source
        val dataSize = readSampleData(sampleBuffer, 0)
        // A negative size means no samples remain and ends the copy normally. isAlive is checked
        // only after a successful read, so an abort is noticed at most once per sample.
        if (dataSize < 0) break
        else if (isAlive() == false) throw OperationAbortedException()

        // Write out the data into our muxer for processing
        info.presentationTimeUs = sampleTime
        // The flags are copied so that key-frame markers reach the muxer unchanged.
        info.flags = sampleFlags
        info.size = dataSize
        muxer.writeSampleData(trackIndex, sampleBuffer, info)

        // Move to the next sample
        advance()
    }
}
