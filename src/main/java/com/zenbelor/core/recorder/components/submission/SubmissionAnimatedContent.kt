/*
 * Shows the upload or share content of the submission screen as a composable lambda that receives
 * an animated visibility scope, a composer and change flags. On each call it derives a
 * ShareViewState from the current SubmissionViewState through responseUploadViewModel. It then
 * shows an upload progress view for the preparing, error, paused and saving states, a share view
 * for the uploading, cancelled and failed states, and nothing for any other state. Callbacks
 * passed down are cached in the composer's remembered slots. Every group started on the composer
 * is ended within the same branch, so any edit must keep each start and end paired.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.recorder.NavigationSource
import com.zenbelor.core.recorder.ShareViewState
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.SubmissionViewState
import com.zenbelor.core.recorder.TopicNavigationWrapper
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.model.async.Success

/**
 * Both State holders are read during composition, so a change to either value lets this content
 * recompose. The view models, preferences, analytics and finish callback are queried, forwarded to
 * child views, or called from their callbacks.
 */
internal class SubmissionAnimatedContent(
    private val responseUploadViewModel: ResponseUploadViewModel,
    private val state: State<SubmissionViewState>,
    private val progress: State<Float>,
    private val retryUpload: () -> Unit,
    private val dirtyFlags: Int,
    private val maxWidth: Float,
    private val finishActivity: () -> Unit,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val zenbelorPreferences: ZenbelorPreferences,
    private val viewModel: SubmissionViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The trace section opens only while a trace is running and is closed by the matching
        // check at the end of invoke.
        if (isTraceInProgress()) {
            traceEventStart(-817870679, changed, -1, "com.zenbelor.core.recorder.components.submission.Submission.<anonymous>.<anonymous> (SubmissionView.kt:291)")
        }
        // The state is resolved from four fields of the current view state on every composition,
        // so the chosen branch follows the latest submission data.
        val shareViewState = responseUploadViewModel.resolveUploadState(
            state.value.topicNavigationAsync,
            state.value.topic,
            state.value.response,
            state.value.uploadFile
        )
        when (shareViewState) {
            is ShareViewState.Preparing,
            is ShareViewState.ErrorState,
            is ShareViewState.Paused,
            is ShareViewState.Saving -> {
                // Each branch wraps its output in its own replaceable group with a distinct key,
                // so switching states replaces the previous branch's slots instead of reusing
                // them.
                composer.startReplaceableGroup(-1558132873)
                // When background upload is enabled, the background progress view is used, which
                // also receives the numeric progress.
                if (responseUploadViewModel.isBackgroundUploadEnabled()) {
                    composer.startReplaceableGroup(-1558132818)
                    // Retry callback is remembered for as long as retryUpload stays the same
                    composer.startReplaceableGroup(1157296644)
                    val retryUploadChanged = composer.changed(retryUpload)
                    var onRetryUpload = composer.rememberedValue()
                    // Composer.Empty means the slot has never been written, so a wrapper is also
                    // created on first composition even when retryUpload reports no change.
                    if (retryUploadChanged || onRetryUpload == Composer.Empty) {
                        onRetryUpload = { retryUpload() }
                        composer.updateRememberedValue(onRetryUpload)
                    }
                    composer.endReplaceableGroup()
                    // The completion callback from uploadCompletedAction is rebuilt on each
                    // composition rather than remembered.
                    UploadProgressViewBackground(
                        uploadFile = state.value.videoFile,
                        progress = progress.value,
                        shareViewState = shareViewState,
                        retryUpload = onRetryUpload as () -> Unit,
                        onCompleted = uploadCompletedAction(zenbelorAnalytics, zenbelorPreferences, finishActivity),
                        playerMinWidth = maxWidth,
                        composer = composer,
                        changed = 8
                    )
                    composer.endReplaceableGroup()
                } else {
                    // The foreground path remembers two wrappers, one for retry and one for
                    // finishing, each in its own group.
                    composer.startReplaceableGroup(-1558132092)
                    val videoFile = state.value.videoFile
                    composer.startReplaceableGroup(1157296644)
                    val retryUploadChanged = composer.changed(retryUpload)
                    var onRetryUpload = composer.rememberedValue()
                    if (retryUploadChanged || onRetryUpload == Composer.Empty) {
                        onRetryUpload = { retryUpload() }
                        composer.updateRememberedValue(onRetryUpload)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val finishActivityChanged = composer.changed(finishActivity)
                    // The finish wrapper is recreated only when finishActivity changes identity;
                    // otherwise the stored lambda is handed to UploadProgressView again.
                    var onFinish = composer.rememberedValue()
                    if (finishActivityChanged || onFinish == Composer.Empty) {
                        onFinish = { finishActivity() }
                        composer.updateRememberedValue(onFinish)
                    }
                    composer.endReplaceableGroup()
                    // Unlike the background variant, this view receives no progress value, only
                    // the file and the state.
                    UploadProgressView(
                        uploadFile = videoFile,
                        shareViewState = shareViewState,
                        retryUpload = onRetryUpload as () -> Unit,
                        onCompleted = onFinish as () -> Unit,
                        playerMinWidth = maxWidth,
                        composer = composer,
                        changed = 8
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            is ShareViewState.Uploading,
            is ShareViewState.Cancelled,
            is ShareViewState.Failed -> {
                // Both string lookups happen inside composition, so the strings follow the current
                // configuration's resources.
                composer.startReplaceableGroup(-1558131644)
                val videoFile = state.value.videoFile
                val shareTitle = stringResource(shareViewState.shareTitle, composer, 0)
                composer.startReplaceableGroup(-1558129678)
                // A cancelled state gets the cancelled caption; the uploading and failed states
                // both fall through to the default caption.
                val captionText = stringResource(
                    when (shareViewState) {
                        is ShareViewState.Cancelled -> StringResources.shareCaptionCancelled
                        else -> StringResources.shareCaptionDefault
                    },
                    composer, 0
                )
                composer.endReplaceableGroup()
                ShareView(
                    uploadFile = videoFile,
                    shareViewState = shareViewState,
                    shareTitle = shareTitle,
                    onDismissDialog = shareDismissAction(state, viewModel),
                    onNavigateToTopic = {
                        val topicNavigationAsync = state.value.topicNavigationAsync as Success<TopicNavigationWrapper>
                        viewModel.onTopicNavigation(
                            topic = topicNavigationAsync().topic,
                            disableRetryAndTranscription = topicNavigationAsync().source,
                            navigationSource = NavigationSource.ShareText
                        )
                    },
                    onCompleteWithNavigation = {
                        if (responseUploadViewModel.isBackgroundUploadEnabled()) zenbelorPreferences.setUploadDialogShown(true)
                        finishActivity()
                    },
                    onCompleteWithoutNavigation = {
                        if (responseUploadViewModel.isBackgroundUploadEnabled()) zenbelorPreferences.setUploadDialogShown(true)
                        finishActivity()
                    },
                    captionTextForAccessibility = captionText,
                    composer = composer,
                    changed = 64
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // Other states render nothing but still open and close a keyed group, so the
                // composer's group structure stays consistent across branch changes.
                composer.startReplaceableGroup(-1558129593)
                composer.endReplaceableGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
