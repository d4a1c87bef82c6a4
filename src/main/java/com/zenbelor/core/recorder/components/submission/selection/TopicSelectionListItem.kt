/*
 * Renders one selectable row of a topic picker: a circular image, an optional bold grid name and a
 * title line on the left, and a radio button on the right. The row holds no selection state of its
 * own. It marks itself selected by comparing ids with currentTopic and reports taps through
 * onTopicSelection. A null topic shows profileImage, or a default profile drawable, in place of
 * topic data.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.AppFonts
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.topic.Topic

@Composable
fun TopicListItem(currentTopic: Topic?, topic: Topic?, myProfileText : String? = null, profileImage : ZenbelorImageUrl? = null, onTopicSelection: (Topic?) -> Unit) {
    // SpaceBetween pushes the radio button to the far edge. Because padding comes before
    // background, the rounded background is inset 10dp on each side rather than filling the full
    // width.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .background(
                color = colorResource(id = ColorResources.BACKGROUND),
                shape = RoundedCornerShape(10.dp)
            )
            .height(70.dp)

    ) {
        // The fixed 250dp width bounds the image and text block, so long names are cut by the
        // one-line ellipsis instead of squeezing the radio button.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(5.dp)
                .width(250.dp),
        ) {
            // Without a topic, the profile image (or a default profile drawable) is shown
            val focusImage = if (topic != null) topic.focus?.imageUrl ?: Drawables.EVERGREEN_IMAGE
            else profileImage ?: Drawables.MY_PROFILE_IMAGE
            // Clipping comes after the 5dp padding, so in the 48dp box the visible circle is 48 -
            // 2*5 = 38dp across.
            FlipImage(
                model = focusImage,
                contentDescription = "Topic Image",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically)
                    .padding(5.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                // When the topic or its grid_name is null, the bold line is skipped and the column
                // holds only the title line.
                val gridName = topic?.grid_name
                if(gridName!=null) {
                    Text(
                        text = gridName,
                        color = colorResource(id = ColorResources.GREY_TEXT),
                        fontSize = 15.sp,
                        fontFamily = FontFamily(
                            Font(AppFonts.INTER_BOLD)
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // myProfileText wins over the topic title even when a topic is present. With both
                // null, the line shows an empty string.
                Text(
                    text = myProfileText ?:topic?.title.orEmpty(),
                    color = colorResource(id = ColorResources.GREY_TEXT),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(
                        Font(AppFonts.INTER_REGULAR)
                    ),
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 5.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Ids are compared through safe calls, so when currentTopic and topic are both null, null
        // == null makes the row selected. A tap only passes topic, possibly null, back to the
        // caller, which must supply the new currentTopic.
        RadioButton(
            selected = currentTopic?.id == topic?.id,
            onClick = { onTopicSelection.invoke(topic)  },
            modifier = Modifier
                .align(Alignment.CenterVertically),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = ColorResources.PRIMARY_500),
                unselectedColor = colorResource(id = ColorResources.PRIMARY_500)
            )
        )
    }
}
