/*
 * Builds the share screen as a single stateless composable, using a header bar and a scrolling
 * list of content. The list holds a tappable cover image with a round badge, a title and a
 * message, a share row, and a navigation button. Every user action leaves through one of the
 * callback parameters. The upload state only picks the button's label. The only state kept here is
 * the list's scroll position, remembered across recompositions.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.ShareViewState
import com.zenbelor.core.recorder.components.shared.TopHeader
import com.zenbelor.core.util.glide.FlipImage
import java.io.File

/**
 * All behaviour is hoisted to the caller: dismiss runs from the back arrow, openQRCode from the
 * cover area, shareVideo from the share row and onNavigateClicked from the bottom button.
 * coverImage may be null and goes straight to FlipImage, and shareTitle and shareMessage are shown
 * as given.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShareView(
    uploadResultState: ShareViewState,
    coverImage: File?,
    shareTitle: String,
    openQRCode: () -> Unit,
    shareVideo: () -> Unit,
    dismiss: () -> Unit,
    onNavigateClicked: () -> Unit,
    shareMessage: String,
) {
    // Remembered so the scroll offset survives recompositions, such as when a new
    // uploadResultState arrives and only the button label changes.
    val lazyListState = rememberLazyListState()
    // The same background colour is applied twice, once by the modifier and once as the Surface
    // colour, so both layers paint the same fill.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(ColorResources.background)),
        color = colorResource(ColorResources.background),
    ) {
        Column {
            // The header has a back arrow that calls dismiss and an empty actions slot, so nothing
            // appears on its trailing side.
            TopHeader(
                title = stringResource(id = StringResources.share_title_header),
                navigationIcon = {
                    IconButton(onClick = { dismiss() }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {},
            )
            // The 15dp padding wraps the whole list. Items stack in this order: cover, title, gap,
            // message, gap, share row, gap, button.
            LazyColumn(
                modifier = Modifier.padding(15.dp),
                state = lazyListState,
            ) {
                item {
                    // Padding comes before clickable, so taps on the 80dp side margins and the
                    // 20dp bottom margin do not open the QR code. The 300dp height applies inside
                    // the padding, so the item is 320dp tall. On a 360dp-wide screen the content
                    // width is 360 - 30 - 160 = 170dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 80.dp, top = 0.dp, end = 80.dp, bottom = 20.dp)
                            .clickable { openQRCode() }
                            .height(300.dp),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // This Box is the positioning parent for both the image and the badge. The
                        // badge aligns to its bottom-end corner, and the whole Box is centred
                        // vertically in the 300dp row.
                        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                            // The 10dp inset sets the image back from the Box edges, so the 50dp
                            // badge at bottom-end covers only about 40dp of the image's corner
                            // instead of sitting flush with it.
                            Box(modifier = Modifier.padding(10.dp)) {
                                // The 15dp rounded clip is applied to the image itself, so its
                                // corners are rounded but the badge drawn above it is not clipped.
                                FlipImage(
                                    file = coverImage,
                                    contentDescription = stringResource(id = StringResources.cover_image_description),
                                    modifier = Modifier.clip(RoundedCornerShape(15.dp)),
                                )
                            }
                            // Round badge over the cover image that opens the QR code
                            Surface(
                                modifier = Modifier
                                    .size(50.dp)
                                    .background(colorResource(ColorResources.qr_badge), CircleShape)
                                    .align(Alignment.BottomEnd),
                                shape = CircleShape,
                                color = colorResource(ColorResources.qr_badge),
                                elevation = 4.dp,
                            ) {
                                // The badge has no click handler of its own. It carries no content
                                // description, so it adds no spoken label.
                                Icon(
                                    imageVector = Icons.Default.Share,
                                    contentDescription = null,
                                )
                            }
                        }
                    }
                }
                item {
                    Text(
                        text = shareTitle,
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(ColorResources.text_primary),
                        fontSize = 26.sp,
                        fontFamily = FontFamily(Font(AppFonts.title_font)),
                        textAlign = TextAlign.Center,
                    )
                }
                // The vertical gaps are their own list items rather than padding on neighbours, so
                // each 20dp gap takes a separate slot in the lazy list.
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // The message is set at 20sp in its own font, smaller than the 26sp title above
                // it, and both are centred with 20dp side padding.
                item {
                    Text(
                        text = shareMessage,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 20.dp, vertical = 0.dp),
                        color = colorResource(ColorResources.text_primary),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(AppFonts.message_font)),
                        textAlign = TextAlign.Center,
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // Clip comes before background and clickable, so both the fill and the press
                // ripple follow the 15dp rounded corners. With SpaceBetween, the icon and label
                // group sit at the start and the arrow is pushed to the far end.
                item {
                    Row(
                        modifier = Modifier
                            .height(80.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(15.dp))
                            .background(colorResource(ColorResources.share_row_background))
                            .clickable { shareVideo() },
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Grouping the spacer, icon and label in one Row keeps them together as
                        // the start child that SpaceBetween places against the left edge.
                        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                            Spacer(modifier = Modifier.width(10.dp))
                            // Background is drawn before the padding, so the accent tile covers 20
                            // + 20 + 20 = 60dp square with a 20dp icon centred in it. That leaves
                            // 10dp above and below inside the 80dp row.
                            Image(
                                painter = painterResource(id = Drawables.ic_share),
                                contentDescription = stringResource(id = StringResources.share_icon_description),
                                modifier = Modifier
                                    .background(colorResource(ColorResources.accent), RoundedCornerShape(15.dp))
                                    .padding(20.dp)
                                    .size(20.dp)
                                    .align(Alignment.CenterVertically),
                            )
                            // The label's 16dp horizontal padding separates it from the 60dp icon
                            // tile.
                            Text(
                                text = stringResource(id = StringResources.share_video_label),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 0.dp)
                                    .align(Alignment.CenterVertically),
                                color = colorResource(ColorResources.text_primary),
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(AppFonts.label_font)),
                            )
                        }
                        // Decorative only; the whole row handles the click
                        IconButton(
                            onClick = {},
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(30.dp)
                                .padding(start = 0.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                                .semantics { invisibleToUser() },
                        ) {
                            // The IconButton's 30dp size includes its 15dp end padding, leaving a
                            // 15dp-wide, 30dp-tall area for this arrow and a 15dp gap to the row's
                            // rounded end.
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        }
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                    ) {
                        // The click always calls onNavigateClicked, whatever the upload state;
                        // only the label changes. The disabled background blends accent at 0.5
                        // alpha over text_primary at 0.6 alpha, giving a result alpha of 0.5 + 0.6
                        // × (1 - 0.5) = 0.8.
                        Button(
                            onClick = { onNavigateClicked() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .align(Alignment.BottomCenter)
                                .padding(horizontal = 0.dp, vertical = 0.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(ColorResources.accent),
                                contentColor = Color.White,
                                disabledBackgroundColor = colorResource(ColorResources.accent).copy(alpha = 0.5f)
                                    .compositeOver(colorResource(ColorResources.text_primary).copy(alpha = 0.6f)),
                                disabledContentColor = colorResource(ColorResources.disabled_content),
                            ),
                        ) {
                            // Button label depends on the upload state
                            val label = when (uploadResultState) {
                                is ShareViewState.Completed -> stringResource(id = StringResources.navigate_completed_label)
                                is ShareViewState.Uploading, is ShareViewState.Processing ->
                                    stringResource(id = StringResources.navigate_in_progress_label)
                                else -> stringResource(id = StringResources.navigate_default_label)
                            }
                            // The label is chosen above. Completed gets its own text, and
                            // Uploading and Processing share the in-progress text. Any other
                            // ShareViewState falls to the default text. The slight negative letter
                            // spacing of -0.04sp tightens the white label inside the accent
                            // button.
                            Text(
                                text = label,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(AppFonts.label_font)),
                                letterSpacing = (-0.04).sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
