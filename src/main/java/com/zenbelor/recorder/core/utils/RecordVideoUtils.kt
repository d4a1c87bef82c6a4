/*
 * Picks a camcorder profile close to a 1280x720 target for a camera, then uses it to set preview
 * parameters, build a recording config, start recording through the given recorder, or supply an
 * audio sample rate. Separately, it rotates an existing MP4 by rewriting each track header's
 * matrix. The rotation runs in two stages: the output file is created on the IO scheduler, then
 * the container is written on a separate thread. Meanwhile an interval observable polls the output
 * file's size to report progress and closes the file handles when it finishes. Errors that occur
 * while storage has no usable space become OutOfStorageException.
 */
package com.zenbelor.recorder.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.media.AudioManager
import android.media.AudioTrack
import android.media.CamcorderProfile
import android.os.Build
import camera.CameraConfig
import camerasupport.CameraHelper
import com.zenbelor.camera.internals.codec.video.AvRecorder
import com.zenbelor.camera.internals.codec.video.ClientAudioRecorder
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.camera.internals.utils.CameraUtil
import com.zenbelor.recorder.core.errors.OutOfStorageException
import com.zenbelor.recorder.core.model.ProgressResult
import io.reactivex.Observable
import io.reactivex.Single
import logging.ErrorLogger
import mp4builder.DefaultMp4Builder
import muxer.FileDataSourceImpl
import muxer.FileRandomAccessSourceImpl
import muxer.Movie
import muxer.Mp4TrackImpl
import org.mp4parser.IsoFile
import org.mp4parser.boxes.iso14496.part12.TrackBox
import org.mp4parser.support.Matrix
import recording.RecordingConfig
import schedulers.RxSchedulers
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit
import kotlin.math.min

object RecordVideoUtils {

    /**
     * Order matters: when no profile fits the target size, findCamcorderProfile falls back to the
     * first supported quality in this list, so 480P wins if the camera has it.
     */
    val videoQualities: List<Int> by lazy {
        listOf(CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_720P)
    }

    /**
     * Applies the preview size and portrait orientation. If the camera rejects them, it rereads
     * the camera's current parameters and retries once, this time adding the recording hint. A
     * failure on that second attempt propagates to the caller.
     */
    private fun configureCameraParameters(camera: Camera, cameraParameters: Camera.Parameters?, width: Int, height: Int) {
        // set preview size
        var pendingCameraParameters = cameraParameters?.apply {
            setPreviewSize(width, height)
        }
        ErrorLogger.debug("Best Preview Dimensions: ${width}x$height")

        pendingCameraParameters?.set("orientation", "portrait")
        ErrorLogger.debug("Camera Parameters: ${pendingCameraParameters?.flatten()}")

        CameraUtil.logParameters(camera.parameters)

        try {
            camera.parameters = pendingCameraParameters
            // Clearing this marks success, so the retry block below runs only when the assignment
            // above threw.
            pendingCameraParameters = null
        } catch (re: RuntimeException) {
            ErrorLogger.error(re, "Initially failed to set camera parameters")
        }

        // retry with freshly read parameters if the first attempt failed
        if (pendingCameraParameters != null) {
            // The retry starts from the camera's own parameters, so the set it just rejected is
            // discarded.
            val newParameters = camera.parameters
            newParameters.set("orientation", "portrait")
            newParameters.setPreviewSize(width, height)
            newParameters.setRecordingHint(true)
            camera.parameters = newParameters
        }

        // Shutter sound control requires API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            camera.enableShutterSound(false)
        }
    }

    private fun createRecordingOptions(
        cameraId: Int,
        maxDuration: Long,
        maxVideoFeatureBitRate: Int,
        maxAudioFeatureSampleRate: Int,
        rotationThreeSixty: Int
    ): RecordingConfig {
        // The profile is looked up for the fixed 1280x720 target; a camera with no supported
        // quality in videoQualities aborts here.
        val optimalVideoSize = findCamcorderProfile(videoQualities, cameraId, targetWidth, targetHeight)
            ?: throw RuntimeException("No camcorder profile available.")

        // swap the frame dimensions when the orientation value is 1
        if (rotationThreeSixty == 1) {
            val frameWidth = optimalVideoSize.videoFrameWidth
            optimalVideoSize.videoFrameWidth = optimalVideoSize.videoFrameHeight
            optimalVideoSize.videoFrameHeight = frameWidth
        }

        // Both bitrates are capped by the caller's limits; for example, a profile videoBitRate of
        // 12000000 with a limit of 5000000 becomes 5000000. The config below reads these capped
        // values back from the profile.
        optimalVideoSize.videoBitRate = min(maxVideoFeatureBitRate, optimalVideoSize.videoBitRate)
        optimalVideoSize.audioBitRate = min(maxAudioFeatureSampleRate, optimalVideoSize.audioBitRate)

        // The channel count is fixed at 2 whatever the profile says.
        return RecordingConfig.Builder()
            .withMaxDuration(maxDuration)
            .withProfile(optimalVideoSize)
            .withAudioBitrate(optimalVideoSize.audioBitRate)
            .withVideoBitrate(optimalVideoSize.videoBitRate)
            .withAudioChannels(2)
            .withAudioSamplerate(optimalVideoSize.audioSampleRate)
            .withVideoResolution(optimalVideoSize.videoFrameWidth, optimalVideoSize.videoFrameHeight)
            .build()
    }

    @Throws(IOException::class)
    private fun createOutputFile(outputPath: String): File {
        val file = File(outputPath)
        // The result of createNewFile is ignored, so an existing file at outputPath is returned as
        // is.
        file.createNewFile()
        return file
    }

    @Throws(IOException::class)
    private fun createRotationObservable(
        currentOrientation: Rotation,
        input: File,
        output: File
    ): Observable<ProgressResult<File>> {
        // Maps the current orientation to the matrix to apply: ROTATION_90 gets ROTATE_270,
        // ROTATION_180 gets ROTATE_180, and every other value, including no rotation, gets
        // ROTATE_90.
        val targetRotation = when (currentOrientation) {
            Rotation.ROTATION_90 -> Matrix.ROTATE_270
            Rotation.ROTATION_180 -> Matrix.ROTATE_180
            else -> Matrix.ROTATE_90
        }

        ErrorLogger.debug("rotating video to: $targetRotation")

        val fileChannel = RandomAccessFile(output.absolutePath, "rw").channel

        val heapFile = FileDataSourceImpl(input.absolutePath)
        val isoFile = IsoFile(input.absolutePath)
        val movie = Movie()
        // Every track's header matrix is set before the movie is built, and each track reads its
        // samples through its own RandomAccessFile on the input.
        for (trackBox in isoFile.movieBox.getBoxes(TrackBox::class.java)) {
            trackBox.trackHeaderBox.matrix = targetRotation
            val track = Mp4TrackImpl(
                trackBox.trackHeaderBox.trackId,
                isoFile,
                FileRandomAccessSourceImpl(RandomAccessFile(input, "r")),
                "output1"
            )
            movie.addTrack(track)
        }
        // The container is fully built before anything is written; its box sizes give the expected
        // output length used for progress.
        val container = DefaultMp4Builder().build(movie)

        // Push write to file onto its own thread, because we are going to observe/poll rx for progress bar updates
        var threadException: Throwable? = null
        // An IOException is reported as OutOfStorageException only when the output's volume has
        // zero usable space. Errors not caught here reach threadException through the uncaught
        // handler below. The polling map reads threadException and rethrows it into the stream.
        val writeFileThread = Thread {
            try {
                container.writeContainer(fileChannel)
            } catch (e: InterruptedException) {
                ErrorLogger.debug("Rotate video interrupted")
                threadException = e
            } catch (e: IOException) {
                ErrorLogger.error("IOException within video rotate write thread")
                if (output.usableSpace == 0L) {
                    threadException = OutOfStorageException("No storage remaining to rotate rotate video", e)
                } else {
                    threadException = e
                }
            }
        }
        writeFileThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error ->
            threadException = error
        }
        // Worked example: if the boxes total 10000000 bytes and the output currently holds
        // 2500000, the emitted progress is 0.25. Emission stops once progress reaches 1.
        val totalVideoOutputSize: Long = container.boxes.map { it.size }.sum()
        // The write thread starts only on subscription, and the first progress tick arrives 200 ms
        // later.
        return Observable.interval(200, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.computation())
            .map { _ ->
                threadException?.let { throw it }
                val rotatedVideo = output

                val size = if (rotatedVideo.exists()) rotatedVideo.length() else 0

                // progress is the current output size relative to the final container size
                return@map ProgressResult(rotatedVideo, size / totalVideoOutputSize.toFloat())
            }
            .takeUntil {
                (it.progress ?: 0f) >= 1 || threadException != null
            }
            .observeOn(RxSchedulers.io())
            .doOnSubscribe { writeFileThread.start() }
            .doFinally {
                // Runs on completion, error or disposal. It interrupts the writer even if it has
                // already finished, then closes the output channel and the input sources.
                writeFileThread.interrupt()
                fileChannel.close()
                isoFile.close()
                heapFile.close()
            }
    }

    fun configureCameraForRecording(
        camera: Camera,
        cameraId: Int,
        maxVideoFeatureBitRate: Int,
        maxAudioFeatureSampleRate: Int
    ): CameraConfig {
        // Reads the camera's parameters, applies the helper's settings, selects a profile, then
        // passes its frame size to configureCameraParameters as the preview size.
        val parameters = camera.parameters

        CameraHelper.configureParameters(parameters, true, false, false)

        val optimalVideoSize = findCamcorderProfile(videoQualities, cameraId, targetWidth, targetHeight)
        optimalVideoSize?.apply {
            // min with Integer.MAX_VALUE returns the first argument, so the profile's bitrates are
            // replaced by the given maxima.
            videoBitRate = min(maxVideoFeatureBitRate, Integer.MAX_VALUE)
            audioBitRate = min(maxAudioFeatureSampleRate, Integer.MAX_VALUE)
        }

        // The non-null assertion throws here when no camcorder profile is available for cameraId.
        configureCameraParameters(camera, parameters, optimalVideoSize!!.videoFrameWidth, optimalVideoSize.videoFrameHeight)

        return CameraConfig(optimalVideoSize)
    }

    @Throws(IOException::class)
    fun startRecording(
        context: Context,
        avRecorder: AvRecorder,
        audioRecordManager: ClientAudioRecorder,
        cameraId: Int,
        maxDuration: Long,
        maxVideoFeatureBitRate: Int,
        maxAudioFeatureSampleRate: Int,
        rotationThreeSixty: Int
    ) {
        // The orientation used for the frame swap comes from CameraUtil.getOrientation(context);
        // the rotationThreeSixty parameter goes only to avRecorder.
        val options = createRecordingOptions(
            cameraId = cameraId,
            maxDuration = maxDuration,
            maxVideoFeatureBitRate = maxVideoFeatureBitRate,
            maxAudioFeatureSampleRate = maxAudioFeatureSampleRate,
            rotationThreeSixty = CameraUtil.getOrientation(context)
        )
        avRecorder.startRecording(options, rotationThreeSixty, audioRecordManager)
    }

    @Suppress("MagicNumber")
    fun getAudioSampleRate(): Int {
        // Tries the front camera and then the back camera; the first one with a matching profile
        // supplies its audio sample rate. Without any match, it uses the device's native output
        // rate for the system stream.
        return listOf(
            CameraHelper.getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT),
            CameraHelper.getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
        )
            .mapNotNull { cameraId ->
                findCamcorderProfile(videoQualities, cameraId, targetWidth, targetHeight)
            }
            .map { it.audioSampleRate }
            .firstOrNull() ?: AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_SYSTEM)
    }

    @Suppress("MagicNumber")
    fun findSmallerProfile(
        camcorderProfiles: List<CamcorderProfile>,
        frameWidth: Int,
        frameHeight: Int
    ): CamcorderProfile? {
        // Keeps only profiles at least as wide and as tall as the target, and picks the one whose
        // height exceeds the target by the least; on a tie the earlier profile wins. Example: for
        // a 1280x720 target with 720x480, 1280x720 and 1920x1080, the first fails and 1280x720
        // wins with a difference of 0. It returns null for an empty or non-fitting list.
        ErrorLogger.debug("getSmallerSizeForFrame target: ${frameWidth}x$frameHeight")

        var minDifference = Double.MAX_VALUE
        var smallesCamcorderProfile: CamcorderProfile? = null

        for (camcorderProfile in camcorderProfiles) {
            ErrorLogger.debug("getSmallerSizeForFrame possible: ${camcorderProfile.videoFrameWidth}x${camcorderProfile.videoFrameHeight}")
            val difference = camcorderProfile.videoFrameHeight - frameHeight
            if (difference >= 0 && camcorderProfile.videoFrameWidth >= frameWidth) {
                if (difference < minDifference) {
                    smallesCamcorderProfile = camcorderProfile
                    minDifference = difference.toDouble()
                }
            }
        }

        ErrorLogger.debug("getSmallerSizeForFrame optimal: ${smallesCamcorderProfile?.run { "${videoFrameWidth}x$videoFrameHeight" } ?: "null"}")
        return smallesCamcorderProfile
    }

    @SuppressLint("UsableSpace")
    fun rotateVideoFile(
        input: File,
        outputPath: String,
        currentOrientation: Rotation
    ): Observable<ProgressResult<File>> = Single.fromCallable { createOutputFile(outputPath) }
        .flatMapObservable { output -> createRotationObservable(currentOrientation, input, output) }
        .subscribeOn(RxSchedulers.io())
        .onErrorResumeNext { error: Throwable ->
            if (File(outputPath).usableSpace == 0L) {
                Observable.error<ProgressResult<File>>(OutOfStorageException("No storage remaining to rotate video", error))
            } else {
                Observable.error<ProgressResult<File>>(error)
            }
        }

    fun findCamcorderProfile(
        profileQualities: List<Int>,
        cameraId: Int,
        frameWidth: Int,
        frameHeight: Int
    ): CamcorderProfile? {
        val profiles = mutableListOf<CamcorderProfile>()

        for (profileQuality in profileQualities) {
            if (CamcorderProfile.hasProfile(cameraId, profileQuality)) {
                profiles.add(CamcorderProfile.get(cameraId, profileQuality))
            }
        }

        // The second search swaps width and height, so a 1280x720 target can also match a profile
        // that is at least 720 wide and 1280 tall.
        var searchSmaller = findSmallerProfile(profiles, frameWidth, frameHeight)
        if (searchSmaller == null) {
            searchSmaller = findSmallerProfile(profiles, frameHeight, frameWidth)
        }

        // fall back to the first available profile when none fits
        return when {
            // Example: if only a 640x480 profile is supported, neither search fits a 1280x720
            // target and that profile is returned; with no supported qualities at all the result
            // is null.
            searchSmaller == null && profiles.isNotEmpty() -> profiles.first()
            else -> searchSmaller
        }
    }

    /**
     * Together with targetHeight, this is the 1280x720 frame that every profile lookup in this
     * object aims for.
     */
    val targetWidth: Int
        get() {
            return 1280
        }

    val targetHeight: Int
        get() {
            return 720
        }
}
