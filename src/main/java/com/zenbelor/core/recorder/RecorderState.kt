/*
 * Defines the closed set of states a recorder can be in, each as a nested subclass that carries
 * only the data for that stage. The states include capture settings, a finished recording under
 * review, edit results, upload progress and saved or produced output files. Retake wraps another
 * state, so a state can point back to an earlier one.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.repository.upload.StoredResponseUpload
import java.io.File

/**
 * Being sealed, every subclass is declared here, so a `when` over a RecorderState can cover all
 * cases without an else branch.
 */
internal sealed class RecorderState {

    class Idle(
        val audioEnabled: Boolean,
        val selection: RecorderStep? = null,
        val frontCamera: Boolean = false
    ) : RecorderState()

    /**
     * The selfie file is required but the video file may be null, so a review can hold a selfie
     * with no video.
     */
    class Review(
        val selfieFile: File,
        val videoFile: File?,
        val caption: String?,
        val description: String?,
        val label: String?,
        val sublabel: String?,
        val allowShare: Boolean,
        val isFlag: Boolean,
        val isArchiveReplace: Boolean,
        val isMuted: Boolean,
        val withTrimmedOutputs: Boolean,
        val skipUpload: Boolean
    ) : RecorderState()

    class Processed(
        val topic: String?,
        val speech: File?,
        val renders: File?
    ) : RecorderState()

    class Edited(
        val changed: Boolean,
        val withTrimmedOutputs: Boolean,
        val displayThumbnail: String?,
        // Accepted by the constructor but not kept.
        displayVideo: String?,
        val thumbnail: File?,
        val video: File?,
        val enabled: Boolean?,
        val message: String?
    ) : RecorderState()

    /**
     * previousState can be any RecorderState, including another Retake, so retakes can nest.
     */
    class Retake(val previousState: RecorderState) : RecorderState()

    /**
     * Built with only a response, this is a fresh upload: zero progress and ratio, not paused, not
     * completed and no error.
     */
    class Uploading(
        val response: StoredResponseUpload?,
        val progress: Float = 0F,
        val progressRatio: Float = 0F,
        val paused: Boolean = false,
        val completed: Boolean = false,
        val error: String? = null
    ) : RecorderState()

    class Saved(
        val speech: File?,
        val renders: File?,
        val disabled: Boolean
    ) : RecorderState()

    class Outputs(
        val speech: File?,
        val renders: File?
    ) : RecorderState()

}
