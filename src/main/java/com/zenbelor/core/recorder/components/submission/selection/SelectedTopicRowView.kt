/*
 * Draws the recorder's selection row. It shows a header label, then a rounded bar that holds
 * either the chosen group and its topic or a prompt, with an action icon at the right end. The
 * entry point and the nullable group decide what appears. The group image, name and topic title
 * show only for a topic-aware entry point with a non-null group. Tapping the bar always opens the
 * selector. The icon clears the selection when a group is shown and opens the selector otherwise.
 * The caller owns the selection; this view only reports taps through the two callbacks.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.group.GroupEntity

@Composable
fun SelectedTopicRowView(
    recorderContext: RecorderEntryPoint,
    entity: GroupEntity?,
    openSelectorModal: () -> Unit,
    clearSelection: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column {
        // The header sits in a box with 10dp of vertical padding, and the label is pinned to the
        // box's bottom-start corner.
        Box(modifier = modifier.padding(horizontal = 0.dp, vertical = 10.dp)) {
            Text(
                stringResource(StringResources.selectionHeader),
                modifier = modifier.align(Alignment.BottomStart),
                color = colorResource(ColorResources.secondaryText),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(AppFonts.labelFont))
            )
        }

        // Switches to the clear icon once a topic is selected.
        var rightIcon = Drawables.openSelectorIcon
        // Because the whole bar is clickable, tapping anywhere but the icon opens the selector
        // even when a group is already shown. SpaceBetween keeps the content at the start and the
        // icon at the end.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .height(70.dp)
                .background(
                    color = colorResource(ColorResources.selectionBackground),
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable {
                    openSelectorModal()
                },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The fixed 250dp width bounds the text, so long names and titles are cut to one line
            // with an ellipsis.
            Row(
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .padding(5.dp)
                    .width(250.dp)
            ) {
                // Both checks are needed. The TOPIC_AWARE check smart-casts the entry point so
                // that its topic can be read. The null check guards the entity fields. The
                // rightIcon assignment happens during composition, before the Image below reads
                // it, and each recomposition starts again from the open icon.
                if (recorderContext is RecorderEntryPoint.TOPIC_AWARE && entity != null) {
                    rightIcon = Drawables.clearSelectionIcon
                    // The image is 48dp square with 5dp inner padding, cropped to fill, and
                    // clipped to corners at 25 percent of its size.
                    FlipImage(
                        entity.imageUrl,
                        "Group Image",
                        modifier
                            .size(48.dp)
                            .align(Alignment.CenterVertically)
                            .padding(5.dp)
                            .clip(shape = RoundedCornerShape(25)),
                        ContentScale.Crop
                    )
                    Column(
                        modifier = modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                    ) {
                        Text(
                            entity.name,
                            color = Color.White,
                            fontFamily = FontFamily(Font(AppFonts.titleFont)),
                            fontSize = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The second line shows the topic title from the entry point, not a field
                        // of the group.
                        Text(
                            recorderContext.topic.title,
                            fontFamily = FontFamily(Font(AppFonts.labelFont)),
                            fontSize = 15.sp,
                            color = colorResource(ColorResources.secondaryText),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = modifier.padding(horizontal = 0.dp, vertical = 0.dp)
                        )
                    }
                } else {
                    // This branch covers every case without a shown group. A GLOBAL entry point
                    // gets the global prompt. Any other entry point gets the topic prompt,
                    // including a topic-aware one whose entity is null; that case also keeps the
                    // open icon.
                    val topicStr = if (recorderContext is RecorderEntryPoint.GLOBAL) {
                        stringResource(StringResources.globalSelectionPrompt)
                    } else {
                        stringResource(StringResources.topicSelectionPrompt)
                    }
                    Text(
                        topicStr,
                        fontFamily = FontFamily(Font(AppFonts.titleFont)),
                        fontSize = 15.sp,
                        color = Color.White,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = modifier.padding(horizontal = 10.dp, vertical = 10.dp)
                    )
                }
            }
            // The painter uses whichever icon the content branch above left in rightIcon.
            Image(
                painterResource(rightIcon),
                contentDescription = stringResource(StringResources.selectionActionDescription),
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clickable {
                        // The click lambda reads rightIcon as the last composition left it. With a
                        // group shown it calls clearSelection, and otherwise it behaves like
                        // tapping the bar.
                        if (rightIcon == Drawables.clearSelectionIcon) clearSelection() else openSelectorModal()
                    }
            )
        }
    }
}

/**
 * Renders the row in light and dark modes with a GLOBAL entry point and no group, so it shows the
 * global prompt and the open icon, with callbacks that do nothing.
 */
@PreviewLightDark
@Composable
fun SelectedItemRowPreview() {
    SelectedTopicRowView(
        recorderContext = RecorderEntryPoint.GLOBAL,
        entity = null,
        openSelectorModal = { },
        clearSelection = { }
    )
}
