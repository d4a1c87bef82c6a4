/*
 * Changes a video's orientation in two ways. rotateVideo remuxes the MP4 without re-encoding: it
 * sets one matrix on every track header, writes the rebuilt container on the caller's scope, and
 * polls the output file's size every 200 ms to report progress. Once polling ends, it closes the
 * streams and rethrows any recorded write error. transform sends the segment to the native
 * transcoder, with target formats from the stored metadata, and returns null when neither rotation
 * nor mirroring is requested.
 */
package com.zenbelor.camera.editingnative.video.transcoder

import android.annotation.SuppressLint
import android.media.MediaFormat
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import com.zenbelor.camera.commonktx.exceptions.OutOfStorageException
import com.zenbelor.camera.commonktx.extension.ensureOutputFile
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.commonktx.media.getMediaFormats
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.VideoTransformer
import com.zenbelor.camera.editing.video.models.VideoMetadata
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mp4builder.ContainerBuilder
import mp4muxer.FileSource
import mp4muxer.IsoFileTrack
import mp4muxer.RandomAccessFileSource
import mp4muxer.TrackCollection
import org.mp4parser.Container
import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso14496.part12.TrackBox
import org.mp4parser.support.Matrix
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

class NativeTransformer internal constructor(
  private val transcoder: NativeTranscoder,
  private val videoMetadata: VideoMetadata
) : VideoTransformer {
  /**
   * Built lazily on first use from the constructor's metadata and reused by later transform calls.
   */
  private val mediaFactory: FormatFactory by lazy {
    FormatFactory(videoMetadata)
  }

  @SuppressLint("UsableSpace")
  override suspend fun rotateVideo(
    input: File,
    outputFile: File,
    newRotation: Rotation,
    dispatcher: CoroutineDispatcher,
    coroutineScope: CoroutineScope,
    onProgress: (Float) -> Unit,
  ): VideoSegment = input.let { inputMp4 ->
    ensureOutputFile(outputFile, dispatcher)
    // Only ROTATION_90 and ROTATION_180 have their own matrices; any other rotation value falls
    // back to Matrix.k.
    val rotationMatrix = when (newRotation) {
      Rotation.ROTATION_90 -> Matrix.m
      Rotation.ROTATION_180 -> Matrix.l
      else -> Matrix.k
    }
    val finalStream = RandomAccessFile(outputFile.absolutePath, "rw").channel
    val dataSource = FileSource(inputMp4.absolutePath)
    val isoFile = IsoFile(inputMp4.absolutePath)
    val builder = TrackCollection()
    // Every track gets the same matrix and its own read-only RandomAccessFile source on the input,
    // keyed by the track's id.
    for (track in isoFile.h().getBoxes(TrackBox::class.java)) {
      track.trackHeaderBox.matrix = rotationMatrix
      val trackId = track.trackHeaderBox.trackId
      val randomAccessFile = RandomAccessFile(inputMp4, "r")
      val src = RandomAccessFileSource(randomAccessFile)
      builder.addTrack(IsoFileTrack(trackId, isoFile, src, "output1"))
    }

    val finalContainer = ContainerBuilder().build(builder)
    // The sum of box sizes is the progress denominator; for example, 250,000 bytes written against
    // a 1,000,000-byte estimate reports 0.25.
    val estimatedSize: Long = finalContainer.boxes.map { it.size }.sum()
    // Written by the writer coroutine's onError callback and read by the polling loop below, which
    // stops once it is set.
    var threadException: Throwable? = null

    val writeFileJob = coroutineScope.launch {
      writeToFileCoroutine(
        finalContainer,
        finalStream,
        onError = { exception ->
          if (outputFile.usableSpace == 0L) {
            // When the failed write left no usable space, the IOException is wrapped as
            // OutOfStorageException; otherwise the raw exception is kept.
            Logger.error("IOException within video rotate write ")
            threadException = OutOfStorageException("No storage remaining to rotate video", exception)
          } else threadException = exception
        }
      )
    }

    // Report progress from the size of the growing output file until the write completes or fails
    var outputFileSize: Long = if (outputFile.exists()) outputFile.length() else 0L
    var progress = outputFileSize.toFloat() / estimatedSize.toFloat()
    while (progress < 1F && threadException == null) {
      onProgress.invoke(progress)
      outputFileSize = if (outputFile.exists()) outputFile.length() else 0L
      progress = outputFileSize.toFloat() / estimatedSize.toFloat()
      delay(200)
    }

    // The job, channel, ISO file and data source are released before any recorded error is
    // rethrown, so cleanup runs whether the write succeeded or failed.
    writeFileJob.cancel()
    finalStream.close()
    isoFile.close()
    dataSource.close()

    threadException?.let { throw it }

    val uri = outputFile.toUri()
    // The duration comes from the finished output file, so the segment's full range spans from 0
    // to the actual written length.
    val durationMs = getFileDurationMs(outputFile)

    VideoSegment(
      uri,
      fullRange = PlaybackRange(0, durationMs)
    )
  }

  /**
   * Runs writeContainer on the given dispatcher (IO by default); only an IOException reaches
   * onError, and any other exception propagates to the launching scope.
   */
  @VisibleForTesting
  internal suspend fun writeToFileCoroutine(
    container: Container,
    finalStream: FileChannel,
    dispatcher: CoroutineDispatcher = AppDispatchers.io(),
    onError: (exception: Exception) -> Unit
  ) = withContext(dispatcher) {
    try {
      container.writeContainer(finalStream)
    } catch (exception: IOException) {
      onError.invoke(exception)
    }
  }

  override suspend fun transform(
    segment: VideoSegment,
    outputFile: File,
    newRotation: Rotation?,
    mirrorX: Boolean,
    mirrorY: Boolean,
    forceTranscode: Boolean,
    skipTargetAudioVideoMetadataComparison: Boolean,
    dispatcher: CoroutineDispatcher,
    onProgress: (progress: Float) -> Unit,
  ): VideoSegment? {

    // Rotation counts as needed whenever the orientations differ, including when newRotation is
    // null and the segment's orientation is not.
    val needsRotation = segment.orientation != newRotation
    val needsFlipping = mirrorX || mirrorY
    if (!needsRotation && !needsFlipping) {
      return null
    }

    ensureOutputFile(outputFile, dispatcher)
    val inputUri = segment.uri
    val formats = getMediaFormats(
      inputUri,
      transcoder.context,
      dispatcher
    )
    // The first and second entries of the pair from getMediaFormats become the input metadata; a
    // missing audio channel count defaults to 2 below.
    val inputMetadata = VideoMetadata(formats.first, formats.second)

    val audioTarget = mediaFactory.createAudioFormat(
      inputMetadata.audioChannelCount ?: 2,
      inputMetadata.audioSampleRate
    )

    val videoTarget = mediaFactory.createVideoFormat()

    // Reduces the rotation's int value modulo 360, so 450 becomes 90; this is null when
    // newRotation is null.
    val targetDegrees = newRotation?.asInt()?.rem(360)

    // trimPoints is null, so the whole input is transcoded; the transcoder's result, possibly
    // null, is returned as is.
    return transcoder.transcode(
      inputUri,
      outputFile,
      videoTarget,
      audioTarget,
      trimPoints = null,
      targetDegrees,
      mirrorX,
      mirrorY,
      forceTranscode,
      skipTargetAudioVideoMetadataComparison,
      onProgress = onProgress
    )
  }

  /**
   * Passes the formats straight to the transcoder without going through the metadata-based format
   * factory.
   */
  fun canTranscode(targetVideoFormat: MediaFormat, targetAudioFormat: MediaFormat?): Boolean =
    transcoder.supportsFormats(targetVideoFormat, targetAudioFormat)

  companion object
}
