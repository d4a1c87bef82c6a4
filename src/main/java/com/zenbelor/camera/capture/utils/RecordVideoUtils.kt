/*
 * Picks a CamcorderProfile for recording and turns it into an EncoderConfig for AVRecorder.
 * findProfile keeps only the qualities a camera supports and asks getSmallerSizeForFrame for the
 * closest match to 1280x720, first as given and then with width and height swapped.
 * createEncoderConfig flips the profile for portrait devices and caps its bitrates before building
 * the config, and startRecording passes that config to the recorder. outputSampleRate runs the
 * same profile search for camera faces 0 and 1 so the audio output rate suits whichever camera
 * records.
 */
package com.zenbelor.camera.capture.utils

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.media.AudioTrack
import android.media.CamcorderProfile
import com.zenbelor.camera.capture.codec.video.AVRecorder
import com.zenbelor.camera.core.capture.AudioRecordManager
import encoder.EncoderConfig
import java.io.IOException

object RecordVideoUtils {

    /**
     * Throws IllegalStateException when the camera has none of the videoQualities profiles.
     * Example: a 1280x720 profile, portrait, target video 2000000 against a profile value of
     * 12000000 gives a 720x1280 size at 2000000.
     */
    private fun createEncoderConfig(cameraId: Int, maxDuration: Long, targetVideoBitRate: Int, targetAudioBitRate: Int, defaultOrientation: Int): EncoderConfig {
        // Check if a camcorder profile we support is available
        val profile = findProfile(videoQualities, cameraId, targetWidth, targetHeight) ?: throw IllegalStateException("No camcorder profile available.")


        // Set output profile settings
        if (defaultOrientation == Configuration.ORIENTATION_PORTRAIT) {
            val temp = profile.videoFrameWidth
            // For a portrait default orientation invert width and height
            profile.videoFrameWidth = profile.videoFrameHeight
            profile.videoFrameHeight = temp
        }

        profile.videoBitRate = Math.min(targetVideoBitRate, profile.videoBitRate)
        profile.audioBitRate = Math.min(targetAudioBitRate, profile.audioBitRate)

        return EncoderConfig.Builder()
                .setMaxDuration(maxDuration)
                .setProfile(profile)
                .setAudioBitRate(profile.audioBitRate)
                .setVideoBitRate(profile.videoBitRate)
                .setAudioChannels(2)
                .setAudioSampleRate(profile.audioSampleRate)
                .setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight)
                .build()
    }

    /**
     * Order matters: when no profile fits the target either way round, findProfile falls back to
     * the first supported entry in this list.
     */
    val videoQualities by lazy { listOf(CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_720P) }
    val targetWidth: Int
        get() { return 1280 }
    val targetHeight: Int
        get() { return 720 }

    /**
     * Takes the smallest rate so audio fits every available camera. Example: 48000 and 44100 give
     * 44100. If no profile is found, it uses the device's native output rate for the system
     * stream.
     */
    fun outputSampleRate(context: Context): Int {
        // For both camera faces
        val possibleCameras = listOf(0, 1).mapNotNull {
            try {
                // A face whose id lookup throws is logged and skipped, so one failing camera does
                // not stop the other.
                CameraAvailability.getCameraId(it, context)
            } catch (ex: Exception) {
                logging.Logger.error("Error getting camera id for face $it", ex)
                null
            }
        }

        // Save all possibles profiles
        val profiles = arrayListOf<CamcorderProfile>()
        possibleCameras.forEach {
            val profile = findProfile(videoQualities, it, targetWidth, targetHeight)
            if (profile != null) {
                profiles.add(profile)
            }
        }

        // Get the smallest sample rate possible
        return profiles.map { it.audioSampleRate }.reduceOrNull { a, b -> if(a <= b){a}else{b} } ?: AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_SYSTEM)
    }

    // Basically find the profile with more similar width and height

    fun findProfile(profileQualities: List<Int>, cameraId: Int, width: Int, height: Int): CamcorderProfile? {
        val camcorderProfiles = arrayListOf<CamcorderProfile>()
        profileQualities.forEach {
            if (CamcorderProfile.hasProfile(cameraId, it)) {
                camcorderProfiles.add(CamcorderProfile.get(cameraId, it))
            }
        }
        val profile = getSmallerSizeForFrame(camcorderProfiles, width, height)
        if (profile != null) {
            return profile
        }
        // Support landscape sizes in actuality
        val alternateSizeProfile = getSmallerSizeForFrame(camcorderProfiles, height, width)
        if (alternateSizeProfile != null) {
            return alternateSizeProfile
        }
        // If none of our chosen profiles found lets just take first
        return if (camcorderProfiles.size > 0) {
            camcorderProfiles.first()
        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun startRecording(context: Context, avRecorder: AVRecorder, audioRecordManager: AudioRecordManager, cameraId: Int, maxDuration: Long, targetVideoBitRate: Int, targetAudioBitRate: Int, mode: Int) {
        // The device's default orientation is read here on each call, so the frame size follows
        // portrait or landscape devices.
        avRecorder.prepareEncoder(createEncoderConfig(cameraId, maxDuration, targetVideoBitRate, targetAudioBitRate, CameraUtil.getDefaultOrientation(context)), mode, audioRecordManager)
    }

    /**
     * Keeps only profiles at least as large as the target in both dimensions and picks the
     * smallest height surplus. Because the comparison is strict, the first profile in list order
     * wins a tie. Returns null when none is large enough.
     */
    fun getSmallerSizeForFrame(camcorderProfiles: List<CamcorderProfile>, frameWidth: Int, frameHeight: Int): CamcorderProfile? {
        logging.Logger.log("getSmallerSizeForFrame target: ${frameWidth}x$frameHeight")
        var retProfile: CamcorderProfile? = null

        // Save currently minimum possible difference
        var delta = Double.MAX_VALUE

        // Iterate possible profiles
        camcorderProfiles.forEach { camcorderProfile ->
            logging.Logger.log(TAG, "getSmallerSizeForFrame possible: ${camcorderProfile.videoFrameWidth}x${camcorderProfile.videoFrameHeight}")

            // Condition for size checking
            val widthPlusHeight = camcorderProfile.videoFrameHeight
            if (widthPlusHeight >= frameHeight && camcorderProfile.videoFrameWidth >= frameWidth) {
                // Check for the one with less height diff to target
                val currentDiff = widthPlusHeight - frameHeight
                if (currentDiff < delta) {
                    // Update chosen
                    retProfile = camcorderProfile
                    delta = currentDiff.toDouble()
                }
            }
        }

        logging.Logger.log(TAG, "getSmallerSizeForFrame optimal: ${if (retProfile != null) {"${retProfile?.videoFrameWidth}x${retProfile?.videoFrameHeight}"} else {"null"}}")

        return retProfile
    }

    private const val TAG = "RecordVideoUtils"
}
