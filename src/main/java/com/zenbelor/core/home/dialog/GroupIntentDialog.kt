/*
 * Draws a full-screen prompt that offers to create a group or join one. It holds no state of its
 * own. Each of the three callbacks fires from exactly one control: the close icon, the filled
 * button or the outlined button. The outer column paints the background and holds a top row for
 * the close icon. Below that, a fixed-width scrolling column stacks the illustration, a two-colour
 * title, a description and the two buttons. The caller's modifier is reused on most children, not
 * only the root, so anything passed in also applies to each of them.
 */
package com.zenbelor.core.home.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.R

@Composable
fun GroupIntentDialog(
    onDismiss: () -> Unit,
    onCreateGroup: () -> Unit,
    onJoinGroupClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
            .padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arrangement.End pushes the single close icon to the trailing edge of the full-width row.
        Row(
            modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.End
        ) {
            // Padding comes before clickable in the chain, so the 30dp margins sit outside the tap
            // area and only the icon's own bounds respond to onDismiss.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = modifier
                    .padding(start = 20.dp, top = 30.dp, end = 30.dp, bottom = 30.dp)
                    .clickable { onDismiss() },
                tint = colorResource(R.color.secondaryAccentText)
            )
        }
        // Width is asked for at 355dp but still bounded by the parent's constraints. Vertical
        // scrolling lets the buttons be reached when the stacked content is taller than the
        // screen.
        Column(
            modifier
                .width(355.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ratio is width over height, so at the column's 355dp width the illustration gets
            // about 325dp of height, scaled with Fit so it is never cropped.
            Image(
                painter = painterResource(R.drawable.group_intent_illustration),
                contentDescription = stringResource(R.string.group_intent_image_description),
                modifier = modifier.aspectRatio(1.0909091F),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = modifier.size(43.dp))
            Text(
                // The first word and the last word of the title get their own colors.
                text = buildAnnotatedString {
                    // The title is split on single spaces, and only the first, second and last
                    // pieces are appended. For "A B C", A gets primaryText, B keeps the Text's
                    // tintPrimary colour and C gets tertiaryText.
                    stringResource(R.string.group_intent_title)
                        .split(" ")
                        .also {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(R.color.primaryText)
                                )
                            ) {
                                append(it.firstOrNull().orEmpty().plus(" "))
                            }
                            // This span has no SpanStyle, so it falls back to the color given to
                            // the Text below.
                            append(it.getOrNull(1).orEmpty().plus(" "))
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(R.color.tertiaryText)
                                )
                            ) {
                                append(it.lastOrNull().orEmpty())
                            }
                        }
                },
                color = colorResource(R.color.tintPrimary),
                fontSize = 36.sp,
                textAlign = TextAlign.Center,
                fontFamily = Font(R.font.title_font).toFontFamily()
            )
            Spacer(modifier = modifier.size(29.dp))
            // The 15dp side padding narrows the description inside the 355dp column, so it wraps
            // sooner than the title.
            Text(
                text = stringResource(R.string.group_intent_description),
                color = colorResource(R.color.tintPrimary),
                fontFamily = Font(R.font.body_font).toFontFamily(),
                modifier = modifier.padding(horizontal = 15.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // This is the only spacer built from a fresh Modifier rather than the caller's
            // modifier.
            Spacer(modifier = Modifier.size(19.dp))
            // The filled button uses primaryText as its background and buttonText as its label
            // colour. Passing null elevation removes its shadow.
            Button(
                onClick = { onCreateGroup() },
                modifier = modifier
                    .fillMaxWidth()
                    .height(50.dp),
                elevation = null,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primaryText),
                    contentColor = colorResource(R.color.buttonText),
                    disabledBackgroundColor = colorResource(R.color.disabledButtonBackground)
                )
            ) { Text(text = stringResource(R.string.create_group)) }
            Spacer(
                modifier = modifier.size(15.dp)
            )
            // Padding comes before height in the chain, so the 50dp outlined button keeps 30dp of
            // empty space below it at the end of the scroll area. No contentColor is set here, so
            // the label uses the default that buttonColors derives.
            Button(
                onClick = { onJoinGroupClicked() },
                modifier = modifier
                    .padding(bottom = 30.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                elevation = null,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.background),
                    disabledBackgroundColor = colorResource(R.color.disabledButtonBackground)
                ),
                border = BorderStroke(
                    width = 2.dp,
                    color = colorResource(R.color.secondaryAccentText)
                )
            ) { Text(text = stringResource(R.string.join_group)) }
        }
    }
}

/**
 * Previews the dialog with no-op callbacks, so taps do nothing in the preview.
 */
@Preview
@Composable
fun OnBoardingScreenPreview() {
    GroupIntentDialog({}, {}, {})
}
