/*
 * Shows an error state made of an illustration, a title, a message and a retry button, each given
 * as an Android resource ID so the caller picks the image and wording. NetworkErrorView stacks
 * them in a centered Column and forwards button taps to an optional callback, and
 * NetworkErrorPreview renders it in the IDE with the network-error resources.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

/**
 * No onRetryClicked is passed, so the preview's button is drawn but does nothing when tapped.
 */
@Composable
@Preview
fun NetworkErrorPreview() {
    NetworkErrorView(
        image = Drawables.networkErrorIllustration,
        imageDesc = StringResources.networkErrorImageDescription,
        headerText = StringResources.networkErrorTitle,
        bodyText = StringResources.networkErrorMessage,
        retryButtonLabel = StringResources.retry,
        modifier = Modifier
    )
}

/**
 * Each child builds its own modifier chain from the caller's modifier, so whatever the caller sets
 * is applied to the Column and again to the image, both texts, the button and its label.
 */
@Composable
fun NetworkErrorView(
    @DrawableRes image: Int,
    @StringRes imageDesc: Int,
    @StringRes headerText: Int,
    @StringRes bodyText: Int,
    @StringRes retryButtonLabel: Int,
    onRetryClicked: (() -> Unit)? = null,
    modifier: Modifier
) {

    // The 32.dp padding on every side plus Arrangement.Center keeps the content centered within
    // whatever height the caller grants.
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Crop fills the fixed 60.dp square, so a non-square illustration is cropped
        // rather than letterboxed.
        Image(
            painter = painterResource(image),
            contentDescription = stringResource(imageDesc),
            modifier = modifier
                .padding(5.dp)
                .size(60.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop
        )
        // The title sets no textAlign, so if it wraps its lines are start-aligned, while the
        // message below is centered.
        Text(
            text = stringResource(headerText),
            modifier = modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = colorResource(ColorResources.errorViewText),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(AppFonts.headerFont))
        )
        Text(
            text = stringResource(bodyText),
            modifier = modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            color = colorResource(ColorResources.errorViewText),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        // The button is always shown and enabled, and with a null onRetryClicked the ?.invoke()
        // skips the call, so a tap does nothing.
        Button(
            onClick = { onRetryClicked?.invoke() },
            modifier = modifier
                .padding(top = 35.dp)
                .height(38.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(ColorResources.retryButtonBackground)
            )
        ) {
            // align(CenterVertically) comes from the Button's RowScope and centers the white label
            // within the 38.dp height.
            Text(
                text = stringResource(retryButtonLabel),
                modifier = modifier.align(Alignment.CenterVertically),
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(AppFonts.buttonLabelFont)),
            )
        }
    }
}
