/*
 * Draws one selectable row in a topic picker and reports taps through a callback. The caller's
 * role in the selected group and the topic's active, locked and start-time fields decide what the
 * row shows and allows. Selection state is not held here: the caller passes the current choice in,
 * the row marks itself selected by comparing ids, and it hands the tapped topic back through
 * onTopicSelection. Admins see at most one status badge and a radio button for every topic. Other
 * users see a lock badge in place of the radio button on locked topics, and those rows ignore
 * taps.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.AppFonts
import com.zenbelor.core.StringResources
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.UserRole
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.group.UserGrid
import com.zenbelor.model.topic.Topic

import java.util.Date

import org.threeten.bp.Instant

/**
 * Stateless composable: the highlighted radio button moves between rows only when the caller
 * recomposes with a new currentSelectedTopic. A null topic shows an empty title, and the row click
 * passes it on only for admins.
 */
@Composable
internal fun TopicCheckableListItem(
    selectedGroup: GroupEntity,
    currentSelectedTopic: Topic?,
    topic: Topic?,
    onTopicSelection: (Topic?) -> Unit
) {

    // Modifier order matters here: padding comes before background and clickable, so the rounded
    // card and its tap area both sit 10dp in from each side, and the 70dp height is the card's own
    // height.
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .background(
                color = colorResource(id = ColorResources.listItemColor),
                shape = RoundedCornerShape(10.dp)
            )
            .height(70.dp)
            .clickable {
                // Only admins may select a locked topic
                val userRole = selectedGroup.userGrid?.role
                // A tap goes through for admins whatever the lock state, and for anyone else only
                // when isLocked is false. A null topic or null isLocked makes the right side null,
                // so non-admins cannot pick it this way. Example: a non-admin taps a locked topic,
                // so isAdmin() is not true and isLocked.not() is false, and nothing is sent.
                if (userRole?.isAdmin() == true || topic?.isLocked?.not() == true) {
                    onTopicSelection(topic)
                }
            }) {
        // weight(1f) gives this inner row all the width left over by the trailing badge and radio
        // button, which keeps them pinned to the right edge. Its alpha drops to half only when
        // isAdmin() returns false outright and the topic is locked, so a missing userGrid or role
        // leaves the row fully opaque.
        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 2.dp,
                    end = 0.dp,
                    bottom = 2.dp)
                .align(Alignment.CenterVertically)
                .weight(weight = 1.0F)
                // Locked topics are dimmed for non-admins
                .alpha(
                    if (
                        selectedGroup.userGrid?.role?.isAdmin() == false
                        && topic?.isLocked == true
                    ) {
                        0.5F
                    } else {
                        1F
                    }
                ))
        {
            // Size is applied before padding and clipping, so the 48dp slot holds a 38dp circular
            // icon: 48 minus 5dp on each side.
            FlipImage(
                resId = Drawables.topicIcon,
                modifier = Modifier
                    .size(48.dp)
                    .align(alignment = Alignment.CenterVertically)
                    .padding(5.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                contentDescription = stringResource(id = StringResources.topicIconDescription)
            )

            Column(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(10.dp, 10.dp),
            ) {
                // A null title renders as empty text, and longer titles are cut off after two
                // lines.
                Text(
                    text = topic?.title ?: "",
                    color = colorResource(id = ColorResources.primaryText),
                    maxLines = 2,
                    fontFamily = FontFamily(Font(AppFonts.inter)),
                    fontSize = 15.sp
                )
            }
        }

        // Admins get a status badge and a radio button for every topic. A null userGrid or role
        // falls into the non-admin branch.
        if (selectedGroup.userGrid?.role?.isAdmin() == true) {
            // The branches are tried in order and only the first match draws. A topic that is both
            // inactive and locked shows just the inactive badge, and the scheduled badge appears
            // only when neither earlier condition holds.
            when {
                // Each condition builds the drawable id with takeIf and checks it against null,
                // and the body repeats the same expression to get the id for its painter.
                Drawables.inactiveStatus
                    .takeIf { topic?.active == false } != null -> {
                    val status = Drawables.inactiveStatus
                        .takeIf { topic?.active == false }

                    if (status != null) {
                        // The badge is a 36dp by 25dp pill: RoundedCornerShape(50) takes a
                        // percentage, so each corner radius is half the 25dp height, 12.5dp.
                        Box(
                            modifier = Modifier
                                .height(25.dp)
                                .width(36.dp)
                                .align(Alignment.CenterVertically)
                                .background(
                                    color = colorResource(id = ColorResources.dangerOrange),
                                    shape = RoundedCornerShape(50)
                                )
                        ) {
                            Image(
                                painter = painterResource(id = status),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(alignment = Alignment.Center),
                            )
                        }
                    }
                }
                Drawables.lockedStatus
                    .takeIf { topic?.isLocked == true } != null -> {
                    val status = Drawables.lockedStatus
                        .takeIf { topic?.isLocked == true }

                    if (status != null) {
                        Box(
                            modifier = Modifier
                                .height(25.dp)
                                .width(36.dp)
                                .align(Alignment.CenterVertically)
                                .background(
                                    color = colorResource(id = ColorResources.dangerOrange),
                                    shape = RoundedCornerShape(50)
                                )
                        ) {
                            Image(
                                painter = painterResource(id = status),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(alignment = Alignment.Center),
                            )
                        }
                    }
                }
                // This check compares startAt with the clock read during composition, so the badge
                // goes away only when the row recomposes after the start time has passed. A null
                // startAt never counts as scheduled.
                Drawables.scheduledStatus
                    .takeIf { topic?.startAt?.after(Date()) == true } != null -> {
                    val status = Drawables.scheduledStatus
                        .takeIf { topic?.startAt?.after(Date()) == true }

                    if (status != null) {
                        Box(
                            modifier = Modifier
                                .height(25.dp)
                                .width(36.dp)
                                .align(Alignment.CenterVertically)
                                .background(
                                    color = colorResource(id = ColorResources.dangerOrange),
                                    shape = RoundedCornerShape(50)
                                )
                        ) {
                            Image(
                                painter = painterResource(id = status),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(alignment = Alignment.Center),
                            )
                        }
                    }
                }
            }
            // The radio button calls onTopicSelection directly, without the row click's lock
            // check, so admins can pick locked topics here too. Selection is by id equality, so
            // when both ids are null they also compare equal and the button shows as selected.
            RadioButton(
                selected = (currentSelectedTopic?.id == topic?.id),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                onClick = { onTopicSelection(topic) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = ColorResources.defaultPrimary),
                    unselectedColor = colorResource(id = ColorResources.iconTintPrimary)
                ),
            )
        } else {
            // For non-admins, a locked topic swaps the radio button for a lock badge, so neither
            // the button nor the row click can select it.
            if (topic?.isLocked == true) {
                // Unlike the admin badges, this one applies its 8dp padding before its size, so it
                // takes up 52dp by 41dp and sits inset from the row's end.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .height(25.dp)
                        .width(36.dp)
                        .align(Alignment.CenterVertically)
                        .background(
                            color = colorResource(id = ColorResources.dangerOrange),
                            shape = RoundedCornerShape(50)
                        )
                ) {
                    Image(
                        painter = painterResource(id = Drawables.lockedStatus),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(alignment = Alignment.Center),
                    )
                }
            } else {
                // An unlocked topic, or a null topic, gets the same radio button as in the admin
                // branch.
                RadioButton(
                    selected = (currentSelectedTopic?.id == topic?.id),
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    onClick = { onTopicSelection(topic) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = ColorResources.defaultPrimary),
                        unselectedColor = colorResource(id = ColorResources.iconTintPrimary)
                    ),
                )
            }
        }
    }
}

/**
 * Renders the row in the IDE with a group whose userGrid role is UserRole.MEMBER and a topic with
 * a very long title, which shows the title being clipped at two lines.
 */
@Preview(showBackground = true)
@Composable
fun TopicCheckableListItemPreview() {
    // The empty callback means taps in the preview change nothing. Because currentSelectedTopic is
    // null, the radio button stays unselected unless the topic's own id is null.
    TopicCheckableListItem(
        selectedGroup = GroupEntity(
            1L,
            groupId = null,
            "group1",
            ZenbelorImageUrl(thumbnail = null),
            description = "",
            termOverrides = null,
            createdAt = Instant.now(),
            cardVersion = 2,
            mediaVersion = 4,
            updatedAtTimestamp = 1000,
            unviewedCount = 0,
            cacheTtlMin = 25,
            features = listOf("response_count", "google.com"),
            topicFeedViewCount = true,
            topicFeedReactCount = true,
            topicFeedSquareCorners = false,
            topicFeedFullWidth = true,
            userGrid =
                UserGrid(
                    1L,
                    1L,
                    1L,
                    UserRole.MEMBER,
                    createdAt = Date(),
                    updatedAt = Date(),
                    isArchived = null
                ),
            null,
            null,
            null
        ),
        currentSelectedTopic = null,
        topic =
            Topic(
                1L,
                null,
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas lacinia ac neque id molestie. Praesent commodo orci nec condimentum mollis. Aliquam tincidunt sodales odio. Morbi semper, lorem quis gravida viverra, ipsum tortor porta magna, id malesuada massa eros sed",
                null,
                5L,
                null,
                true,
                true,
                null,
                50,
                1L,
                true,
                true,
                true,
                true,
                true,
                true,
                null,
                null,
                true,
                true,
                false,
                true,
                true,
                null,
                true,
                true,
                true,
                5,
                5,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                9,
                null,
                null,
                null,
                true,
                false
            ),
        {}
            )
}
