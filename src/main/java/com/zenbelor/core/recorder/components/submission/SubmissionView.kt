/*
 * Builds the submission screen shown after recording and drives it from SubmissionViewModel's
 * state flow and RecorderViewModel's LiveData. On phones it locks the screen to portrait for as
 * long as the screen is shown. It picks a comment-style or full submission view by entry point and
 * stacks the overlays above it in a box no wider than 600dp: topic selection, the edit-cover
 * dialog with its tap-to-dismiss scrim, and the upload progress panel. Side effects keyed on state
 * changes recolour the system bars, hide the keyboard, log errors and close the activity after a
 * finished upload when the preferences ask for that.
 */
package com.zenbelor.core.recorder.components.submission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenbelor.core.R
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.recorder.RecorderViewModel
import com.zenbelor.core.recorder.RecorderViewState
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.components.submission.selection.TopicSelectionViewModel
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.ResponseUploadViewModel
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Uninitialized
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import logging.Logger

/**
 * Locks the orientation while this composable is in composition and puts back the activity's
 * previous request when it leaves.
 */
@Composable
public fun LockScreenOrientation() {
    val context = LocalContext.current
    val isTablet = booleanResource(id = R.bool.is_tablet)
    DisposableEffect(Unit) {
        // With no Activity in the context chain the effect changes nothing, and its dispose
        // callback is a no-op.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        // Saved before it is overwritten so that onDispose can restore it.
        val originalOrientation = activity.requestedOrientation
        // Phones are forced to portrait, while tablets get their own saved value back, so their
        // orientation does not change.
        activity.requestedOrientation = if (!isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            originalOrientation
        }
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Hosts the whole submission flow; the lambdas are supplied by the caller, and this code only
 * calls them in response to user actions and state changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun Submission(
    viewModel: SubmissionViewModel = viewModel(),
    activityViewModel: RecorderViewModel = viewModel(),
    topicSelectionViewModel: TopicSelectionViewModel = viewModel(),
    responseUploadViewModel: ResponseUploadViewModel = viewModel(),
    navigateBack: () -> Unit,
    finishActivity: () -> Unit,
    retryUpload: () -> Unit,
    submit: () -> Unit,
    prepareAndExit: () -> Unit,
    zenbelorAnalytics: ZenbelorAnalytics,
    zenbelorPreferences: ZenbelorPreferences,
) {
    val state = viewModel.state.collectAsState()
    // Runs on every recomposition, so the topic selection model always has the entry point from
    // the latest state.
    topicSelectionViewModel.setEntryPoint(state.value.entryPoint)

    // Reads 0f until the upload progress flow emits its first value.
    val progress = viewModel.uploadProgress.collectAsState(initial = 0f)
    // Holds null until the LiveData has a value, and null is treated as not a dialog below.
    val activityState = activityViewModel.viewState.observeAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    val isDialogVisible = state.value.isDialogVisible
    val isTopicSelectionVisible = state.value.isTopicSelectionVisible
    val systemUiController = rememberSystemUiController()

    // Determines the system bars color.
    val backgroundColor = colorResource(id = R.color.medium_purple)
    val density = LocalDensity.current
    // Determines the color for text selection menu handle
    val textSelectionColors = TextSelectionColors(
        handleColor = colorResource(id = R.color.periwinkle_purple),
        backgroundColor = colorResource(id = R.color.periwinkle_purple).copy(alpha = 0.4f)
    )

    LockScreenOrientation()

    val topicSelectionTransitionState = remember {
        MutableTransitionState(!isTopicSelectionVisible).apply {
            targetState = isTopicSelectionVisible
        }
    }
    topicSelectionTransitionState.targetState = isTopicSelectionVisible

    val activityIsDialog = activityState.value is RecorderViewState.Dialog

    // Restarts whenever the activity switches into or out of the dialog state, painting the bars
    // purple and hiding the keyboard each time.
    LaunchedEffect(activityIsDialog) {
        systemUiController.setSystemBarsColor(
            color = backgroundColor
        )
        systemUiController.navigationBarDarkContentEnabled = true
        keyboardController?.hide()
    }

    LaunchedEffect(state.value.submissionState !is Uninitialized) {
    }

    // Runs after every successful recomposition and closes the activity once the submission is
    // Complete and closeAfterUpload is set.
    SideEffect {
        if (state.value.submissionState is Complete && zenbelorPreferences.closeAfterUpload) {
            finishActivity()
        }
    }

    // Keyed on whether an error exists, so it logs when an error first appears; a message-less
    // error is logged with the fallback text.
    LaunchedEffect(state.value.error != null) {
        if (state.value.error != null) {
            state.value.error?.let { error ->
                Logger.error(error.message ?: "Exception Occurred")
            }
        }
    }

    // Once a submission has started (state no longer Uninitialized), the keyboard is marked hidden
    // in the model and dismissed; before that, a visible flag in the state is written back to the
    // model.
    SideEffect {
        if (state.value.submissionState !is Uninitialized) {
            viewModel.setKeyboardVisible(false)
            keyboardController?.hide()
        } else if (state.value.isKeyboardVisible) {
            viewModel.setKeyboardVisible(true)
        }
    }

    // The purple selection handle and its 40% alpha highlight apply to text fields in either
    // submission view.
    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionColors,
    ) {
        // Comment and topic-creation-media entry points get the comment-style view, and every
        // other entry point gets the full submission view.
        when (state.value.entryPoint) {
            is RecorderEntryPoint.COMMENT, is RecorderEntryPoint.TOPIC_CREATION_MEDIA -> CommentSubmissionView(
                viewModel = viewModel,
                navigateBack = { navigateBack() },
                prepareAndExit = {
                    if (state.value.submissionState is Uninitialized) {
                        // The same action submits on the first press; after the submission state
                        // leaves Uninitialized, it calls prepareAndExit instead.
                        submit()
                    } else {
                        prepareAndExit()
                    }
                })
            else -> SubmissionUIView(
                viewModel = viewModel,
                recorderViewModel = activityViewModel,
                navigateBack = { navigateBack() },
                submit = { submit() },
                zenbelorAnalytics = zenbelorAnalytics
            )
        }
    }

    // Declared after the submission view, so everything in this box is drawn over it.
    BoxWithConstraints {
        // The content is never wider than 600dp
        val dialogWidth = if (maxWidth >= 600.dp) {
            600.dp
        } else {
            maxWidth
        }
        // While the dialog is visible, a half-transparent black scrim covers the content width,
        // and a tap anywhere on it dismisses the dialog.
        val dialogBoxModifier = if (isDialogVisible) {
            Modifier
                .width(dialogWidth)
                .background(Color.Black.copy(alpha = 0.5f))
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { viewModel.dismissDialog() })
                }
        } else {
            Modifier.width(dialogWidth)
        }
        Box(modifier = dialogBoxModifier.align(Alignment.Center)) {
            Column {
                // Slides in from below by its own full height when the state asks for topic
                // selection.
                AnimatedVisibility(
                    visible = isTopicSelectionVisible,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
                    exit = slideOutVertically(
                        animationSpec = tween(durationMillis = 3000, easing = LinearOutSlowInEasing),
                        targetOffsetY = { fullHeight -> with(density) { fullHeight.toDp().roundToPx() } }
                    )
                ) {
                    TopicSelectionViewContent(
                        viewModel = topicSelectionViewModel,
                        zenbelorAnalytics = zenbelorAnalytics,
                        submissionViewModel = viewModel
                    )
                }
            }
            // Cover text counts as present only when the cover and its title are non-null and the
            // title is non-empty.
            val hasCoverText = !state.value.cover?.title.isNullOrEmpty()
            // Pinned to the bottom centre of the scrim box with 30dp side padding; editing the
            // cover passes the current entry point to the recorder model.
            EditCoverDialog(
                visible = isDialogVisible,
                onDismiss = { viewModel.dismissDialog() },
                onEditCover = { activityViewModel.editCover(state.value.entryPoint) },
                modifier = Modifier
                    .focusable()
                    .semantics(mergeDescendants = true) {}
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 0.dp),
                hasCoverText = hasCoverText
            )
        }

        // With background upload supported and closeAfterUpload set, the panel stays hidden and
        // the activity is closed by the side effect when the upload completes. In every other
        // case, the panel appears as soon as the submission leaves Uninitialized.
        val showProgress = if (responseUploadViewModel.isBackgroundUploadSupported) {
            state.value.submissionState !is Uninitialized && !zenbelorPreferences.closeAfterUpload
        } else {
            state.value.submissionState !is Uninitialized
        }

        // Centred at the same capped width as the dialog, on a purple background, sliding in from
        // below.
        AnimatedVisibility(
            visible = showProgress,
            modifier = Modifier
                .width(dialogWidth)
                .align(Alignment.Center)
                .background(colorResource(id = R.color.medium_purple)),
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 3000, easing = LinearOutSlowInEasing),
                targetOffsetY = { fullHeight -> with(density) { fullHeight.toDp().roundToPx() } }
            )
        ) {
            // Gets both the upload model and the submission state, plus the latest progress value,
            // so it can show retry and finish actions.
            ResponseUploadContent(
                model = responseUploadViewModel,
                state = state.value,
                progress = progress.value,
                retryUpload = { retryUpload() },
                width = dialogWidth,
                finishActivity = { finishActivity() },
                assembler = zenbelorAnalytics,
                pref = zenbelorPreferences,
                viewModel = viewModel
            )
        }
    }

    // Also fires on the first composition while the LiveData is still null. It is declared after
    // the purple effect, so when the activity leaves the dialog state the bars are set to black
    // here.
    LaunchedEffect(activityState.value !is RecorderViewState.Dialog) {
        if (activityState.value !is RecorderViewState.Dialog) {
            systemUiController.setSystemBarsColor(
                color = Color.Black,
            )
            systemUiController.navigationBarDarkContentEnabled = true
            keyboardController?.hide()
        }
    }
}

/**
 * Unwraps ContextWrapper layers recursively until it reaches an Activity, or returns null when the
 * chain ends without one. For example, a ContextThemeWrapper around an Activity returns that
 * Activity after one step.
 */
public fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
