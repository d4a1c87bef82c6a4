/*
 * Builds a full-screen share sheet for a group or a topic from one SharableItem, whose
 * shareItemMode picks the image, texts and colours in each branch. The top half stacks a header
 * image, an overlay, close and QR buttons and a large title in one Box. The lower half holds the
 * share title and subtitle, the link card drawn by ShareRowButton and, for group admins, an
 * edit-permissions link. No state is kept here: every tap goes straight to the caller's lambdas,
 * so closing, sharing, showing the QR code and editing permissions all happen outside this code.
 */
package com.zenbelor.core.view.share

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.GridOwner
import com.zenbelor.model.ImageSize
import com.zenbelor.model.MembershipRole

/**
 * Renders the share screen, and each callback fires only on a tap. The modifier parameter is
 * applied to the root and is also chained into many child modifiers, so anything set on it reaches
 * those children as well.
 */
@Composable
fun ShareComposable(
    sharableItem: SharableItem,
    onShareClick: () -> Unit,
    onCloseClicked: () -> Unit,
    onEditGroupPermissions: () -> Unit,
    onOpenQR: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(ColorResources.screenBackground))
    ) {
        // The header takes half of the screen height, and the column below it lays out in the
        // height that is left.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children of this Box are drawn in order: the image sits at the bottom, the overlay
            // covers it, and the buttons and title are painted on top.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Only GROUP mode loads a picture, at medium size. Any other mode passes null, and
                // the overlay below fills that area with the card colour.
                FlipImage(
                    if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                        sharableItem.groupImage.toZenbelorImageUrl(
                            ImageSize.MEDIUM
                        )
                    } else {
                        null
                    },
                    stringResource(
                        StringResources.groupImageDescription
                    ),
                    contentScale = ContentScale.Crop
                )
                // The gradient runs from top to bottom, from clear to black. It leaves the top of
                // the group image visible and darkens the bottom, where the title is drawn in the
                // inverseText colour.
                val groupBrush = Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black)
                )
                // matchParentSize sizes the overlay to the Box without changing the Box's own
                // measured size. The background is picked by mode: the gradient for GROUP and a
                // solid card colour otherwise.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .then(
                            if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                                modifier.background(brush = groupBrush)
                            } else {
                                modifier.background(color = colorResource(ColorResources.cardBackground))
                            }
                        )
                )
                // The top bar sits 60dp below the header's top edge and holds two 40dp rounded
                // icon buttons.
                Row(
                    modifier = modifier
                        .wrapContentHeight()
                        .padding(start = 16.dp, top = 60.dp, end = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Close Button
                    Box(
                        modifier = modifier
                            .align(Alignment.CenterVertically)
                            .size(40.dp)
                            .background(
                                color = colorResource(
                                    id = ColorResources.iconButtonBackground
                                ),
                                shape = RoundedCornerShape(18)
                            )
                            .clickable { onCloseClicked() }
                    ) {
                        Icon(
                            painter = painterResource(id = Drawables.closeIcon),
                            contentDescription = stringResource(id = StringResources.closeDescription),
                            modifier = modifier
                                .align(Alignment.Center)
                                .size(18.dp), // Icon size smaller than button
                            tint = colorResource(id = ColorResources.iconButtonTint)
                        )
                    }

                    // QR code Button
                    Spacer(modifier = modifier.weight(1f))
                    // The weighted Spacer just above takes all free width in the row. This pushes
                    // the QR button to the end edge while the close button stays at the start.
                    Box(
                        modifier = modifier
                            .align(Alignment.CenterVertically)
                            .size(40.dp)
                            .background(
                                color = colorResource(
                                    id = ColorResources.iconButtonBackground
                                ),
                                shape = RoundedCornerShape(18)
                            )
                            .clickable { onOpenQR() }
                    ) {
                        Icon(
                            painter = painterResource(id = Drawables.qrCodeIcon),
                            contentDescription = stringResource(id = StringResources.qrCodeDescription),
                            modifier = modifier
                                .align(Alignment.Center)
                                .size(18.dp), // Icon size smaller than button
                            tint = colorResource(id = ColorResources.iconButtonTint)
                        )
                    }
                }


                // Topic mode adds a 32dp round group avatar and the group name, centred vertically
                // at the start of the header. In group mode the group name appears only as the
                // large title.
                if (sharableItem.shareItemMode == ShareItemMode.TOPIC) {

                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The clip comes after sizing, so the cropped image fills the 32dp circle.
                        FlipImage(
                            sharableItem.groupImage,
                            stringResource(id = StringResources.topicGroupImageDescription),
                            modifier
                                .padding(start = 16.dp)
                                .size(32.dp)
                                .clip(CircleShape),
                            ContentScale.Crop
                        )
                        Text(
                            text = sharableItem.groupName,
                            modifier = Modifier.padding(start = 16.dp),
                            color = colorResource(id = ColorResources.primaryText),
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(AppFonts.titleFont))
                        )

                    }
                }

                // The large title is pinned to the header's bottom start. It shows the group name
                // in GROUP mode and the topic name otherwise, and a null topicName shows as an
                // empty string. Its colour also switches: inverseText over the darkened group
                // image, and primaryText over the card-coloured background.
                Text(
                    text = if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                        sharableItem.groupName
                    } else {
                        sharableItem.topicName ?: ""
                    },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 18.dp, end = 27.dp, bottom = 36.dp),
                    color = colorResource(
                        id = if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                            ColorResources.inverseText
                        } else {
                            ColorResources.primaryText
                        }
                    ),
                    fontSize = 36.sp,
                    fontFamily = FontFamily(Font(AppFonts.titleFont)),
                    textAlign = TextAlign.Center
                )
            }
        }

        // The lower part stacks the titles, the link card and the admin link, all centred
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier.size(40.dp)
            )
            // Both title and subtitle strings switch on the mode. The width is fixed at 280dp with
            // 15dp of side padding, so long text wraps within the remaining 250dp.
            Text(
                text = stringResource(
                    id = if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                        StringResources.shareGroupTitle
                    } else {
                        StringResources.shareTopicTitle
                    }
                ),
                color = colorResource(
                    id = ColorResources.primaryText
                ),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(AppFonts.emphasisFont)),
                textAlign = TextAlign.Center,
                modifier = modifier
                    .width(280.dp)
                    .padding(horizontal = 15.dp)
            )
            Spacer(
                modifier = Modifier.size(8.dp)
            )
            Text(
                text = stringResource(
                    id = if (sharableItem.shareItemMode == ShareItemMode.GROUP) {
                        StringResources.shareGroupSubtitle
                    } else {
                        StringResources.shareTopicSubtitle
                    }
                ),
                color = colorResource(
                    id = ColorResources.primaryText
                ),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(AppFonts.bodyFont)),
                textAlign = TextAlign.Center,
                modifier = modifier
                    .width(280.dp)
                    .padding(horizontal = 15.dp)
            )
            Spacer(
                modifier = Modifier.size(29.dp)
            )
            // A tap anywhere on the link card calls onShareClick.
            ShareRowButton(sharableItem, onShareClick, onEditGroupPermissions)
            Spacer(
                modifier = Modifier.size(24.dp)
            )
            // This row appears only when both conditions hold: the item is a group and isAdmin is
            // true. A topic share, or a group seen by a non-admin, shows no permissions text at
            // all.
            if (sharableItem.shareItemMode == ShareItemMode.GROUP && sharableItem.isAdmin) {
                Row {
                    Text(
                        text = stringResource(id = StringResources.groupPermissionsInfo),
                        color = colorResource(
                            id = ColorResources.primaryText
                        ),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(AppFonts.bodyFont)),
                        textAlign = TextAlign.Center,
                        modifier = modifier.padding(horizontal = 8.dp)
                    )
                    // Only this underlined label is clickable, not the info text beside it, and a
                    // tap calls onEditGroupPermissions.
                    Text(
                        text = stringResource(id = StringResources.editPermissions),
                        color = colorResource(
                            id = ColorResources.primaryText
                        ),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(AppFonts.emphasisFont)),
                        textDecoration = TextDecoration.Underline,
                        modifier = modifier
                            .padding(start = 4.dp)
                            .clickable { onEditGroupPermissions() }
                    )

                }
            }
        }

    }
}

/**
 * A card that shows the share link and a share icon. The whole card is one click target that calls
 * onClick, so the icon has no handler of its own.
 */
@Composable
fun ShareRowButton(
    sharableItem: SharableItem,
    onClick: () -> Unit,
    onEditGroupPermissions: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before background and clickable. The 15dp side inset therefore lies outside
    // both the rounded card colour and the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 0.dp)
            .background(
                color = colorResource(ColorResources.cardBackground),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this part all the width left after the share icon. Its padding is
        // applied before the fixed height, so the card ends up 69dp tall: 65dp plus 2dp at the top
        // and 2dp at the bottom.
        Row(
            modifier = modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp, top = 2.dp, bottom = 2.dp)
                .height(65.dp)
        ) {
            // Link Background
            Box(
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp)
                    .background(
                        color = colorResource(
                            id = ColorResources.linkIconBackground
                        ),
                        shape = RoundedCornerShape(18)
                    )
            ) {
                // The 26dp link icon is centred in a 40dp rounded box and tinted with inverseText
                // to stand out from the linkIconBackground colour.
                Icon(
                    painter = painterResource(id = Drawables.linkIcon),
                    contentDescription = stringResource(id = StringResources.linkIconDescription),
                    modifier = modifier
                        .align(Alignment.Center)
                        .size(26.dp), // Icon size smaller than button
                    tint = colorResource(id = ColorResources.inverseText)
                )
            }

            Column(
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                // The label is kept to one line and ends with an ellipsis when it is too long. The
                // URL line below has no such limit.
                Text(
                    text = stringResource(id = StringResources.shareLinkLabel),
                    fontSize = 15.sp,
                    color = colorResource(id = ColorResources.primaryText),
                    fontFamily = FontFamily(Font(AppFonts.emphasisFont)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row {
                    Text(
                        text = sharableItem.linkUrl?.split("//")?.getOrNull(1) ?: "",
                        fontSize = 13.sp,
                        color = colorResource(id = ColorResources.secondaryText),
                        fontFamily = FontFamily(Font(AppFonts.bodyFont))
                    )
                }
            }
        }
        // The share icon sits at the end with 24dp of end padding. It is drawn as an Image, not a
        // tinted Icon, so it keeps the drawable's own colours.
        Image(
            painter = painterResource(id = Drawables.shareIcon),
            contentDescription = stringResource(id = StringResources.shareDescription),
            modifier = modifier
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp, end = 24.dp),
            contentScale = ContentScale.Crop
        )
    }
}


/**
 * The preview renders GROUP mode with sample data and no-op callbacks. Its linkUrl has no "//", so
 * the link line in the card renders empty.
 */
@Preview(showBackground = true)
@Composable
fun ShareableComposablePreview() {
    ShareComposable(
        sharableItem = SharableItem(
            ShareItemMode.GROUP,
            null,
            "My group",
            null,
            linkUrl = "share.example/abc",
            gridOwner = GridOwner(
                3947L,
                MembershipRole.CO_OWNER,
                null,
                null,
                null,
                null,
                null,
                false,
                3451L,
                null
            )
        ),
        onShareClick = {},
        onEditGroupPermissions = {},
        onCloseClicked = {},
        onOpenQR = {}
    )
}
