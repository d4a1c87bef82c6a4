/*
 * Renders the post-recording submission form: a header with back and download actions, a
 * width-capped scrolling list with cover photo, caption, an optional selected-topic row and
 * optional text and description inputs, and post buttons pinned to the bottom. Values come from
 * `SubmissionViewModel.state`, collected as Compose state so every emission recomposes the form.
 * Edits go back through view model setters, and the text input is also copied into
 * `RecorderViewModel`. The header actions, topic row actions and post buttons log a
 * `ZenbelorAnalytics` event before they act.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.recorder.RecorderViewModel
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.components.shared.TopHeader
import com.zenbelor.core.recorder.components.submission.selection.selectedTopicRowView
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint

/**
 * Shows an icon above centered gray text; the form shows it only when the current topic reports
 * itself as moderated.
 */
@Composable
fun ModeratedTopicInfo() {
    Box (contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon is centered on its own, even though the column aligns its children to the
            // start.
            Image(
                painter = painterResource(id = Drawables.moderatedTopicIcon),
                contentDescription = stringResource(StringResources.moderatedTopicIconDescription),
                modifier = Modifier
                    .padding(5.dp)
                    .size(15.dp)
                    .align(Alignment.CenterHorizontally),
            )

            Text(
                text = stringResource(id = StringResources.moderatedTopicInfo),
                color = Color.Gray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The opt-in covers `LocalSoftwareKeyboardController`, which lets any click handler in the form
 * hide the keyboard before opening a picker or selector.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SubmissionUIView(
    viewModel: SubmissionViewModel = viewModel(),
    activityViewModel: RecorderViewModel = viewModel(),
    navigateBack: () -> Unit,
    submit: () -> Unit,
    zenbelorAnalytics: ZenbelorAnalytics,
) {
    // The context is captured during composition because the download click handler runs outside
    // composition and cannot read `LocalContext` itself.
    val context = LocalContext.current
    // Remembered so the list's scroll position survives recomposition.
    val listState = rememberLazyListState()
    // The controller can be null, so every use goes through a safe call and does nothing when no
    // controller is present.
    val keyBoardController = LocalSoftwareKeyboardController.current

    // Reads of `state` inside click lambdas go through the delegate when the click happens, so
    // they see the latest emitted state, not the state from the last composition.
    val state by viewModel.state.collectAsState()

    // Tapping outside the inputs hides the keyboard
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(id = ColorResources.screenBackground))
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .pointerInput(Unit) {
                    // Keying `pointerInput` on `Unit` installs the tap detector once, so
                    // recompositions do not restart it.
                    detectTapGestures(onTap = { keyBoardController?.hide() })
                },
    ) {
        // The back action logs its event first and then calls `navigateBack`, so the event is
        // recorded before the screen leaves.
        TopHeader(
            title = stringResource(StringResources.submissionTitle),
            fontFamily = FontFamily(Font(AppFonts.headerFont)),
            navigationIcon = {
                IconButton(
                    onClick = {
                        zenbelorAnalytics.trackSubmissionFormEvent("submission_form_go_back")
                        navigateBack()
                    },
                ) {
                    // Back icon for the header's navigation slot; its description comes from
                    // string resources for accessibility.
                    Icon(
                        painterResource(id = Drawables.backIcon),
                        contentDescription = stringResource(id = StringResources.backIconDescription),
                    )
                }
            },
            actions = {
                IconButton(onClick = {
                    zenbelorAnalytics.trackSubmissionFormEvent("submission_form_download_video")
                    val file = state.videoFile
                    if (file != null) {
                        // The download starts only when a video file is present; with no file, the
                        // click still logs its analytics event and then does nothing else.
                        file.asyncDownloadToDownloadsFolder(context)
                    }
                }) {
                    Icon(
                        painterResource(id = Drawables.downloadIcon),
                        contentDescription = stringResource(id = StringResources.downloadIconDescription),
                    )
                }
            },
        )

        // Wrapping the content in `BoxWithConstraints` exposes the available width, which the
        // lines below use to size the list and the buttons.
        BoxWithConstraints(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            val maxPageWidth = 600.dp
            // `contentWidth` is the smaller of the available width and 600dp: a 800dp window gives
            // 600dp, and a 360dp phone gives 360dp.
            val contentWidth = if (this.maxWidth >= maxPageWidth) {
                maxPageWidth
            } else {
                this.maxWidth
            }
            // Top padding is added only when the width is capped. At exactly 600dp the padding is
            // 60dp, and below 600dp it is 0dp.
            val padTop = if (this.maxWidth >= maxPageWidth) {
                60.dp
            } else {
                0.dp
            }
            // The list and the button box share `contentWidth`, so their edges line up on any
            // screen size.
            LazyColumn(
                modifier = Modifier.width(contentWidth).padding(top = padTop, bottom = 0.dp).wrapContentSize(),
                state = listState,
            ) {
                // The cover photo click hides the keyboard before it shows the picker, so the
                // keyboard does not stay open over the picker.
                item {
                    Row(
                        modifier =
                            Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(horizontal = 0.dp, vertical = 10.dp),
                    ) {
                        // Top section
                        CoverPhoto(
                            state.coverPhoto,
                            onClick = {
                                keyBoardController?.hide()
                                viewModel.setCoverPhotoPickerVisible(show = true)
                            },
                        )

                        // The caption is held only in `SubmissionViewModel` through the setter
                        // reference; it is not copied to the activity view model.
                        renderCaptionTextField(
                            state.caption,
                            onValueChange = viewModel::setCaption,
                        )
                    }
                }

                item {
                    // When the view model says not to show the topic, this item still exists but
                    // draws nothing.
                    if (viewModel.shouldShowSelectedTopic()) {
                        selectedTopicRowView(
                            state.entryPoint,
                            state.group,
                            onClick = {
                                zenbelorAnalytics.trackSubmissionFormEvent("submission_form_open_topic_selector")
                                keyBoardController?.hide()
                                viewModel.setTopicSelectorVisible(show = true)
                            },
                            onRemove = {
                                zenbelorAnalytics.trackSubmissionFormEvent("submission_form_removeSelection")
                                viewModel.selectTopic(selection = null)
                                viewModel.refreshTopics()
                            },
                        )
                    }
                }

                // Every keystroke goes to both view models, so the activity-level copy of the text
                // always matches the form's copy.
                item {
                    if (state.showTextInput) {
                        TextInputRow(
                            keyBoardController,
                            state.text,
                            onValueChange = {
                                viewModel.setTextInput(it)
                                activityViewModel.setActivityTextInput(it)
                            },
                        )
                        // The 8dp gap exists only when the text input is shown, so a hidden input
                        // leaves no empty space.
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
                item {
                    // The description is stored only in `SubmissionViewModel`, unlike the text
                    // input above.
                    if (state.showDescription) {
                        TextInputRow(
                            keyBoardController,
                            state.description,
                            onValueChange = viewModel::setDescription,
                        )
                    }
                }
            }

            // Bottom buttons and topic type info
            Box(modifier = Modifier.width(contentWidth)) {
                // This box is a sibling of the list inside `BoxWithConstraints`, so the two are
                // stacked. Filling the height and arranging to the bottom pins the buttons to the
                // lower edge, drawn over the list.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // The safe call with `== true` treats a missing topic the same as an
                    // unmoderated one, so no info is shown.
                    if (state.topic?.isModerated() == true) {
                        ModeratedTopicInfo()
                    }

                    // The my-videos button appears only when the entry point is not `TOPIC_AWARE`.
                    // It calls the same `submit()` as the topic button; only the logged event
                    // differs.
                    if (state.entryPoint !is RecorderEntryPoint.TOPIC_AWARE) {
                        // Post to my videos button
                        Button(
                            onClick = {
                                zenbelorAnalytics.trackSubmissionFormEvent("submission_form_video_posted_to_my_videos")
                                submit()
                            },
                            elevation = null,
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = ColorResources.myVideosButtonBackground),
                            ),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .align(Alignment.CenterHorizontally),
                        ) {
                            // Both buttons use the same `submissionTitle` label that also titles
                            // the header.
                            Text(text = stringResource(id = StringResources.submissionTitle))
                        }
                        // The spacer's bottom padding sets a 13dp gap between the two buttons.
                        Spacer(modifier = Modifier.padding(bottom = 13.dp))
                    }
                    // This button is always drawn but is enabled only for a `TOPIC_AWARE` entry
                    // point. Otherwise it shows the disabled background, and the my-videos button
                    // above is the only active action.
                    Button(
                        onClick = {
                            zenbelorAnalytics.trackSubmissionFormEvent("submission_form_video_posted_to_topic")
                            submit()
                        },
                        enabled = state.entryPoint is RecorderEntryPoint.TOPIC_AWARE,
                        elevation = null,
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = ColorResources.postButtonBackground),
                            contentColor = if (state.highlightPostButton) {
                                // When `highlightPostButton` is set, the label turns white instead
                                // of using the normal content color.
                                Color.White
                            } else {
                                colorResource(id = ColorResources.postButtonContent)
                            },
                            disabledBackgroundColor = colorResource(id = ColorResources.postButtonDisabledBackground),
                        ),
                        modifier =
                            Modifier
                                .padding(bottom = 10.dp)
                                .fillMaxWidth()
                                .height(50.dp)
                                .align(Alignment.CenterHorizontally),
                    ) {
                        Text(text = stringResource(id = StringResources.submissionTitle))
                    }
                }
            }
        }
    }
}
