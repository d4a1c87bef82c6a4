/*
 * Builds the full-screen upload screen from an UploadResultView state, with a close header on top,
 * a cover image, and then a body that depends on the state. Uploading and Processing show a title,
 * a progress bar and a cancel button, and every other state shows the state's own title with a
 * single action button. The isError flag is worked out once and drives three choices: the header
 * title, whether a download action appears, and whether the bottom button retries or finishes. The
 * caller owns the state and the progress value, and this code only reads them and reports taps
 * through retry and dismiss.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.recorder.UploadResultView
import com.zenbelor.core.recorder.components.shared.TopHeader
import com.zenbelor.core.util.glide.FlipImage
import java.io.File

/**
 * UpLoad View
 * This displays the progress of the upload as well as interaction
 * for cancelling/retrying the upload on error.
 *
 * @param coverImage = Cover image shown above the upload state
 * @param uploadProgress = Current progress of the upload
 * @param uploadResultState = Upload state, includes if the upload is
 * actually in process or whether it has failed - Uploading, Error, Processing
 * @param retry = Function to retry the upload call if an error occurs
 * @param dismiss = Function to dismiss the upload page
 * @param maxWidth = Max width of the device to properly scale and display items.
 */
@Composable
fun UploadProgressViewBackground(
    coverImage: File?,
    uploadProgress: Float,
    uploadResultState: UploadResultView,
    retry: () -> Unit,
    dismiss: () -> Unit,
    maxWidth: Dp,
) {
    // The context is read here during composition because LocalContext can only be read in
    // composable scope, while the download click lambda runs later, outside composition, and uses
    // this captured value.
    val context = LocalContext.current

    // Only ErrorState counts as an error. Uploading, Processing and any other state give false.
    val isError = uploadResultState is UploadResultView.ErrorState
    // The same color resource is given both to the background modifier and to the Surface color,
    // so the whole screen behind the content is that one color.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorResources.upload_background)),
        color = colorResource(ColorResources.upload_background),
    ) {
        Column {
            // A title is only passed while in the error state. In every other state TopHeader
            // receives null.
            TopHeader(
                titleText = if (isError) stringResource(StringResources.upload_error_title) else null,
                navigationIcon = {
                    IconButton(onClick = { dismiss() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    // The download action is only offered on narrow screens
                    if (isError && maxWidth < 600.dp) {
                        // The cast always succeeds because this branch only runs when isError is
                        // true. If the error carries no file, the safe call skips the download and
                        // the tap does nothing. The width check is strict: at 599.dp the icon
                        // shows, but at exactly 600.dp it does not.
                        IconButton(onClick = {
                            (uploadResultState as UploadResultView.ErrorState).file
                                ?.asyncDownloadToDownloadsFolder(context)
                        }) {
                            Icon(Icons.Default.Download, contentDescription = null)
                        }
                    }
                },
            )
            // The weight makes this body fill all the height left under the header, and the
            // padding keeps its content 15.dp in from every edge.
            Column(modifier = Modifier.padding(15.dp).fillMaxWidth().weight(1.0f)) {
                // In the progress branch the sibling Column also has weight 1f, so the image area
                // and the progress area split the body height equally. In the other branch the Box
                // below has no weight, so it is measured first and this image area takes whatever
                // height it leaves.
                Column(modifier = Modifier.fillMaxWidth().weight(1.0f)) {
                    FlipImage(
                        coverImage,
                        stringResource(StringResources.cover_image_description),
                        Modifier.align(Alignment.CenterHorizontally).clip(RoundedCornerShape(25.dp)),
                    )
                }
                // Uploading and Processing share the progress layout. Every other state,
                // ErrorState included, falls through to the else branch.
                when (uploadResultState) {
                    is UploadResultView.Uploading,
                    is UploadResultView.Processing -> {

                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1.0f)
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                        ) {
                            Spacer(Modifier.height(10.dp))
                            Text(
                                text = stringResource(StringResources.uploading_title),
                                fontFamily = FontFamily(Font(AppFonts.bold)),
                                textAlign = TextAlign.Center,
                                letterSpacing = (-0.01).sp,
                                fontSize = 25.sp,
                                color = colorResource(ColorResources.upload_text),
                                modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 10.dp)
                            )
                            Spacer(Modifier.height(30.dp))
                            // The progress value is passed through unchanged, and nothing here
                            // clamps or checks it.
                            GradientProgressBar(
                                uploadProgress,
                                50.dp,
                            )
                            // The weight makes this Box take the height left over below the
                            // progress bar, so the BottomCenter button sits at the bottom of the
                            // progress area rather than right under the bar.
                            Box(modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp).weight(1.0f)) {
                                // Cancel has no callback of its own. It calls dismiss, so
                                // cancelling an upload does whatever the caller's dismiss does.
                                Button(
                                    onClick = { dismiss() },
                                    shape = RoundedCornerShape(10.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(ColorResources.upload_button),
                                        contentColor = Color.White,
                                        disabledBackgroundColor = colorResource(ColorResources.upload_button).copy(alpha = 0.5f)
                                            .compositeOver(colorResource(ColorResources.upload_text).copy(alpha = 0.6f)),
                                        disabledContentColor = colorResource(ColorResources.upload_button_disabled_content),
                                    ),
                                    modifier = Modifier.fillMaxWidth().height(40.dp).align(Alignment.BottomCenter),
                                ) {
                                    Text(
                                        stringResource(StringResources.cancel),
                                        color = Color.White,
                                        fontFamily = FontFamily(Font(AppFonts.bold)),
                                        fontSize = 16.sp
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // The Box gets a quarter of the height available to it. A Box draws its
                        // children over one another, so the title sits at the top-left while
                        // BottomCenter alignment pins the button to the bottom edge.
                        Box(Modifier.fillMaxWidth().fillMaxHeight(0.25f).align(Alignment.CenterHorizontally)) {
                            // Each state supplies its own title as a string resource id through
                            // titleText, so this one branch serves every non-progress state.
                            Text(
                                text = stringResource(uploadResultState.titleText()),
                                fontFamily = FontFamily(Font(AppFonts.bold)),
                                textAlign = TextAlign.Center,
                                fontSize = 35.sp,
                                color = colorResource(ColorResources.upload_text),
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp)
                            )
                            Spacer(Modifier.height(20.dp))
                            // One button covers both outcomes. For ErrorState a tap calls retry,
                            // and for any other state that reaches here it calls dismiss.
                            Button(
                                onClick = { if (uploadResultState is UploadResultView.ErrorState) retry.invoke() else dismiss.invoke() },
                                shape = RoundedCornerShape(10.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(ColorResources.upload_button),
                                    contentColor = Color.White,
                                    disabledBackgroundColor = colorResource(ColorResources.upload_button).copy(alpha = 0.5f)
                                        .compositeOver(colorResource(ColorResources.upload_text).copy(alpha = 0.6f)),
                                    disabledContentColor = colorResource(ColorResources.upload_button_disabled_content),
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .align(Alignment.BottomCenter)
                                    .padding(horizontal = 0.dp, vertical = 0.dp)
                            ) {
                                // The label follows the same test as onClick, so the button reads
                                // retry exactly when a tap retries and done when it dismisses.
                                // CenterVertically centers the label in the button's row.
                                Text(
                                    if (uploadResultState is UploadResultView.ErrorState) stringResource(
                                        StringResources.retry
                                    ) else stringResource(StringResources.done),
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    color = Color.White,
                                    fontFamily = FontFamily(Font(AppFonts.bold)),
                                    fontSize = 16.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview shows the Processing branch at half progress with no cover image. Because Processing
 * is not an error, neither the header title nor the download icon appears, whatever maxWidth is.
 */
@Composable
@Preview
private fun UploadProgressBackgroundViewPreview() {
    UploadProgressViewBackground(
        coverImage = null,
        uploadProgress = 0.5f,
        uploadResultState = UploadResultView.Processing(StringResources.processing_title),
        retry = {},
        dismiss = {},
        maxWidth = 600.dp,
    )
}
