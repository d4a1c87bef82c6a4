/*
 * Draws the onboarding screen: an options icon at the top right, then a width-capped column
 * holding an illustration, a title with one word painted in a gradient, and a scrollable block of
 * sign-up, join and sign-in actions. The screen holds no state of its own, and each tappable
 * element only calls one of the five callback lambdas the caller supplies. Spacing and title size
 * are picked from the height that BoxWithConstraints reports, so the same layout shrinks on short
 * screens. A preview function renders it with empty callbacks.
 */
package com.zenbelor.core.home.fragment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

/**
 * Stateless entry point, so the caller owns all navigation. The caller's modifier is applied to
 * the root and is also reused on several inner children, so anything passed in affects those
 * children as well.
 */
@Composable
fun OnBoardingScreen(
    onOptionMenuClicked: () -> Unit,
    onSignUpClicked: () -> Unit,
    onJoinGroupClicked: () -> Unit,
    onQRCodeClicked: () -> Unit,
    onSignInClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column fills the screen and applies 20dp of side padding, so every width measured
    // further down is already reduced by 40dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = ColorResources.background))
            .padding(horizontal = 20.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 58dp top padding pushes the options icon down from the top edge, and Arrangement.End
        // keeps it at the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 58.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // The icon itself is the only tap target that calls onOptionMenuClicked, and the extra
            // 15dp padding widens the area that can be touched.
            Icon(
                painter = painterResource(id = Drawables.optionsMenu),
                contentDescription = stringResource(id = StringResources.optionsMenuDescription),
                modifier = modifier
                    .padding(15.dp)
                    .clickable { onOptionMenuClicked() },
                tint = colorResource(id = ColorResources.accent)
            )
        }

        // BoxWithConstraints exposes maxWidth and maxHeight, which the sizing rules below read to
        // choose the card size, spacers and title size.
        BoxWithConstraints {
            // The card is capped at 400dp. For example, a 360dp-wide content area gives 360dp,
            // while a 600dp-wide one gives 400dp.
            val cardWidth: Dp = if (400.dp > maxWidth) maxWidth else 400.dp
            // The full available height is used as the card height, and the spacer and font
            // thresholds below test this value.
            val cardHeight: Dp = maxHeight
            // Landscape keeps the content at the top, portrait centers it
            val arrangement: Arrangement.Vertical = if (LocalConfiguration.current.orientation == 2) {
                Arrangement.Top
            } else {
                Arrangement.Center
            }
            // The fixed width centres the card on wide screens, and fillMaxHeight lets the
            // vertical arrangement chosen above place the content.
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = arrangement, modifier = Modifier
                .width(cardWidth)
                .fillMaxHeight()) {

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // The image takes 90% of the card width and 40% of the card height, and
                    // ContentScale.Fit keeps its aspect ratio inside that box.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth(0.9f)
                            .fillMaxHeight(0.4f),
                        painter = painterResource(id = Drawables.onboardingImage),
                        contentDescription = stringResource(id = StringResources.onboardingImageDescription),
                        contentScale = ContentScale.Fit
                    )
                }
                // The gap shrinks on short screens. A height of 600dp gives 32dp, and a height of
                // exactly 550dp gives 16dp because the test is strictly greater than.
                Spacer(modifier = Modifier.size(if (cardHeight > 550.dp) 32.dp else 16.dp))
                Row(horizontalArrangement = Arrangement.Center) {
                    Text(
                        text = buildAnnotatedString {
                            // The title comes from a string resource. The styled span is found by
                            // searching that text, so the gradient follows the word wherever it
                            // sits in the translated string.
                            val title = stringResource(id = StringResources.onboardingTitle)
                            // indexOf returns the first occurrence only. The span below covers the
                            // four characters starting there, which matches the length of the
                            // searched word.
                            val flipIndex = title.indexOf("Flip")
                            // The whole title is appended first, so the addStyle call below can
                            // place its range over text that already exists.
                            append(title)

                            // Gradient over the "Flip" word of the title
                            addStyle(
                                style = SpanStyle(
                                    brush = Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFF3F2ED3),
                                            Color(0xFF8357FF),
                                            Color(0xFF00C3DB)
                                        ),
                                        tileMode = TileMode.Mirror
                                    )
                                ),
                                start = flipIndex,
                                end = flipIndex + 4
                            )
                        },
                        fontFamily = FontFamily(Font(AppFonts.titleFont)),
                        color = colorResource(id = ColorResources.primaryText),
                        fontSize = (
                                when {
                                    // The title size steps down with the card height. For example,
                                    // 600dp gives 36sp, 700dp gives 44sp and 800dp gives 56sp.
                                    // Each boundary is inclusive, so 650dp still gives 36sp.
                                    cardHeight <= 650.dp -> 36
                                    cardHeight <= 750.dp -> 44
                                    else -> 56
                                } ).sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Uses the same height rule as the spacer above the title, so the title keeps an
                // even gap on both sides.
                Spacer(modifier = Modifier.size(if (cardHeight > 550.dp) 32.dp else 16.dp))
                // Only this action block scrolls. On a card too short for everything, the buttons
                // and sign-in link can still be reached while the image and title stay in place.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The primary sign-up button. Its colours come from resources, and its label
                    // uses the body font.
                    Button(
                        onClick = { onSignUpClicked() },
                        modifier = modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = ColorResources.primaryButton),
                            contentColor = colorResource(id = ColorResources.primaryButtonContent),
                            disabledBackgroundColor = colorResource(id = ColorResources.disabledButton)
                        ),
                        content = {
                            Text(
                                text = stringResource(id = StringResources.signUp),
                                fontFamily = FontFamily(Font(AppFonts.bodyFont))
                            )
                        }
                    )
                    Spacer(modifier = modifier.size(15.dp))
                    // The join button is outlined with a 2dp accent border. Because no content
                    // colour is given, its label sets its text colour directly.
                    Button(
                        onClick = { onJoinGroupClicked() },
                        modifier = modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(10.dp),
                        border = BorderStroke(width = 2.dp, color = colorResource(id = ColorResources.accent)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = ColorResources.background),
                            disabledBackgroundColor = colorResource(id = ColorResources.disabledButton)
                        ),
                        content = {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // The label is centred across the full button width, so the QR
                                // icon on the right does not shift it.
                                Text(
                                    text = stringResource(id = StringResources.joinGroup),
                                    fontFamily = FontFamily(Font(AppFonts.bodyFont)),
                                    color = colorResource(id = ColorResources.primaryText),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                )
                                // The QR icon has its own clickable. A tap that lands on the icon
                                // reaches this handler before the button's own onClick, so the two
                                // actions share one button.
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = Drawables.qrCode),
                                    tint = colorResource(id = ColorResources.accent),
                                    contentDescription = stringResource(id = StringResources.qrCodeDescription),
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(3.dp)
                                        .size(18.dp)
                                        .clickable { onQRCodeClicked() }
                                )
                            }
                        }
                    )
                    // Separates the button block from the sign-in prompt row below.
                    Spacer(modifier = modifier.size(18.dp))
                    // The 40dp bottom padding keeps the sign-in prompt clear of the bottom edge
                    // while the block is scrolled.
                    Row(horizontalArrangement = Arrangement.Center, modifier = modifier.fillMaxWidth().padding(bottom = 40.dp)) {
                        // The prompt text has no click handler. Only the underlined text beside it
                        // responds to taps.
                        Text(fontSize = 16.sp, text = stringResource(id = StringResources.signInPrompt), fontFamily =  FontFamily(Font(AppFonts.bodyFont)), color = colorResource(id = ColorResources.primaryText))
                        Spacer(modifier = modifier.size(8.dp))
                        // Only this underlined text calls onSignInClicked.
                        Text(fontSize = 16.sp, textDecoration = TextDecoration.Underline, text = stringResource(id = StringResources.signIn), fontFamily =  FontFamily(Font(AppFonts.bodyFont)), color = colorResource(id = ColorResources.primaryText), modifier = modifier
                            .clickable { onSignInClicked() })
                    }

                }
            }
        }
    }
}

/**
 * Preview only. It passes no-op callbacks and the default modifier, so taps in the preview do
 * nothing.
 */
@Preview(showBackground = true)
@Composable
fun OnBoardingScreenPreview() {
    // All five callbacks are required parameters without defaults, so the preview has to pass
    // every one of them.
    OnBoardingScreen(
        onOptionMenuClicked = {},
        onSignUpClicked = {},
        onJoinGroupClicked = {},
        onQRCodeClicked = {},
        onSignInClicked = {}
    )
}
