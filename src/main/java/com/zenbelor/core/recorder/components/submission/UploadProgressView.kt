/*
 * Draws the full-screen view shown while a recording uploads and after the upload ends, with what
 * it shows chosen by the UploadResultView state passed in. An Uploading state shows a spinner and
 * a keep-open hint. Any other state shows one wide button, which calls retry for an error state
 * and dismiss otherwise. The header close button calls dismiss in every state, and on layouts
 * narrower than 600 dp an error state also gets a header action that opens the error's file. The
 * view keeps no state of its own, so the caller owns the state and both callbacks and passes a new
 * state to redraw.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R
import com.zenbelor.core.extension.openFile
import com.zenbelor.core.recorder.UploadResultView
import com.zenbelor.core.recorder.components.shared.TopHeader
import com.zenbelor.core.util.glide.FlipImage

import java.io.File

/**
 * maxWidth is only compared against 600 dp to decide whether the header file action appears.
 * coverImage is passed straight to FlipImage as its model, so it may be null.
 */
@Composable
fun UploadProgressView(
    coverImage: File?,
    uploadResultState: UploadResultView,
    retry: () -> Unit,
    dismiss: () -> Unit,
    maxWidth: Dp,
) {
    // The context is read here, during composition, because the click lambda runs later outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Computed once and used for both the header title and the header action. The button below
    // runs its own ErrorState checks, which give the same answer for the same state.
    val isError = uploadResultState is UploadResultView.ErrorState

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.background_primary)
            ),
        color = colorResource(id = R.color.background_primary)
    ) {
        Column {
            // Non-error states pass a null title, so the header text only changes for an error
            // state.
            TopHeader(
                title = if (isError) stringResource(id = R.string.sharing_video_error_message_location) else null,
                navigationIcon = {
                    IconButton(onClick = { dismiss() }) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    // On narrow layouts the error file can be opened from the header
                    if (isError && maxWidth < 600.dp) {
                        // The cast holds because this block only runs when isError is true. If the
                        // error state carries no file, the let block is skipped and the tap does
                        // nothing. For example, with an error state, a maxWidth of 599.dp shows
                        // this action, while 600.dp hides it because the test is strictly
                        // less-than.
                        IconButton(onClick = {
                            (uploadResultState as UploadResultView.ErrorState).file?.let { file ->
                                file.openFile(context)
                            }
                        }) {
                            Icon(
                                painter = painterResource(id = R.drawable.me_asset_more_horizontal),
                                contentDescription = stringResource(id = R.string.sharing_view_more)
                            )
                        }
                    }
                }
            )
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
            ) {
                // weight(1f) gives this box all the column height left over after the headline,
                // the spacers and the spinner or button, which keeps those below it. The 60 dp
                // padding insets the cover image on every side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(60.dp)
                        .weight(1f)
                ) {
                    FlipImage(
                        model = coverImage,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(25.dp)),
                        contentDescription = stringResource(id = R.string.sharing_video_thumbnail)
                    )
                }

                // The headline string id comes from the state itself through getMessageId. Each
                // state therefore picks its own message, for example the uploading_message id that
                // the preview passes to Uploading.
                Text(
                    text = stringResource(id = uploadResultState.getMessageId()),
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 35.sp,
                    fontFamily = FontFamily(Font(R.font.glacial_indifference)),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(20.dp))

                // Only Uploading takes this branch. Every other state, including ErrorState, falls
                // through to the button branch.
                if (uploadResultState is UploadResultView.Uploading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.accent_primary)
                    )

                    // This matches the 20 dp gap above the spinner, so the hint text sits the same
                    // distance below it.
                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        text = stringResource(id = R.string.sharing_keep_open),
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(id = R.color.text_primary),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.glacial_indifference_medium)),
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // The box fills the width so that the full-width button can be aligned to the
                    // bottom center inside it.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                    ) {
                        // The disabled background is the accent color at half alpha, laid over
                        // text_primary at 60% alpha with compositeOver. The result is one
                        // opaque-or-blended color derived from both theme colors.
                        Button(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .align(Alignment.BottomCenter)
                                .padding(vertical = 0.dp, horizontal = 0.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = R.color.accent_primary),
                                contentColor = Color.White,
                                disabledBackgroundColor = colorResource(id = R.color.accent_primary).copy(
                                    alpha = 0.5f
                                ).compositeOver(
                                    colorResource(id = R.color.text_primary).copy(
                                        alpha = 0.6f
                                    )
                                ),
                                disabledContentColor = colorResource(id = R.color.text_disabled)
                            ),
                            shape = RoundedCornerShape(10.dp),
                            onClick = {
                                if (uploadResultState is UploadResultView.ErrorState) retry() else dismiss()
                            }) {
                            // The label uses the same ErrorState test as onClick, so the retry
                            // label always goes with the retry call and the done label with
                            // dismiss.
                            Text(
                                text = stringResource(
                                    id = when (uploadResultState) {
                                        is UploadResultView.ErrorState -> R.string.retry_message
                                        else -> R.string.done_message
                                    }
                                ),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.glacial_indifference)),
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The preview renders the Uploading state with no cover image and a maxWidth of 600.dp. At that
 * width the narrow-layout header action would stay hidden even for an error state.
 */
@Preview
@Composable
private fun UploadProgressViewPreview() {
    UploadProgressView(
        coverImage = null,
        uploadResultState = UploadResultView.Uploading(R.string.uploading_message),
        retry = {},
        dismiss = {},
        maxWidth = 600.dp
    )
}
