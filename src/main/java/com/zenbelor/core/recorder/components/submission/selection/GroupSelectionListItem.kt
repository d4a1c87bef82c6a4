/*
 * Draws one tappable card for a group in a selection list, and a preview that builds a sample
 * group to render it. The card reads everything from the given GroupEntity and keeps no state of
 * its own. The left side shows the group avatar, name and a metadata line with the owner and two
 * counts, and a trailing arrow sits on the right. A tap anywhere on the card passes the same
 * GroupEntity back through onGroupSelected, so the caller decides what selection means.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.util.glide.GlideImage
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.UserRole
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.group.UserGrid

import java.util.Date

import org.threeten.bp.Instant

/**
 * Renders a single group row and reports a tap by calling onGroupSelected with the exact
 * currentGroup instance it was given. The modifier parameter defaults to the empty Modifier, and
 * the caller can use it to add sizing or spacing.
 */
@Composable
fun GroupSelectionListItem(
    currentGroup: GroupEntity,
    onGroupSelected: (GroupEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    // The order of the modifiers matters. Padding comes before background and clickable, so the
    // rounded background and the touch target are both inset by 10dp on each side. A tap in that
    // outer margin does not select the group. SpaceBetween pushes the avatar-and-details block and
    // the arrow to opposite ends.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .background(
                color = colorResource(id = R.color.flg_base),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(onClick = { onGroupSelected(currentGroup) })
    ) {
        // weight(1f) gives this block all the width the arrow leaves over. That keeps the arrow
        // pinned to the trailing edge, however long the group name is.
        Row(
            modifier = modifier
                .weight(1f)
                .align(CenterVertically)
                .padding(start = 8.dp, top = 2.dp, bottom = 2.dp)
                .width(250.dp)
        ) {
            // Image Avatar
            GlideImage(
                imageUrl = when {
                    // A group with no image URL falls back to the bundled default avatar drawable.
                    // Otherwise the ZenbelorImageUrl wrapper itself is passed, so GlideImage takes
                    // either a resource id or the wrapper through the same parameter.
                    currentGroup.imageUrl.imageUrl == null -> R.drawable.ic_flg_avatar_default
                    else -> currentGroup.imageUrl
                },
                modifier = modifier
                    .size(60.dp)
                    .align(CenterVertically)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(25)),
                contentDescription = stringResource(R.string.flg_profile_photo_investment),
                contentScale = ContentScale.Crop
            )

            // group details
            Column(
                modifier = modifier
                    .align(CenterVertically)
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {

                // group name
                Text(
                    text = currentGroup.name.toString(),
                    color = colorResource(R.color.flg_primary),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The metadata line reads left to right: owner avatar, owner name, an icon,
                // responseCount, a second icon, then memberCount. When owner is null, the name
                // text becomes an empty string through orEmpty instead of failing.
                Row(verticalAlignment = CenterVertically) {
                    // owner image
                    GlideImage(
                        imageUrl = when {
                            // The safe call makes this single null check cover two cases: a group
                            // with no owner and an owner with no image. Both get the default
                            // avatar. Only a present URL is converted with toZenbelorImageUrl.
                            currentGroup.owner?.imageUrl == null -> R.drawable.ic_flg_avatar_default
                            else -> currentGroup.owner?.imageUrl.toZenbelorImageUrl()
                        },
                        contentDescription = stringResource(R.string.flg_profile_photo_investment),
                        modifier = modifier
                            .size(20.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    // owner name
                    Text(
                        text = currentGroup.owner?.fullName.orEmpty(),
                        modifier = modifier
                            .align(CenterVertically)
                            .padding(5.dp),
                        color = colorResource(R.color.flg_secondary),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold))
                    )

                    // user icon
                    Image(
                        painter = painterResource(id = R.drawable.ic_flg_user),
                        contentDescription = stringResource(id = R.string.flg_group_owner_investmnet),
                        modifier = modifier
                            .align(CenterVertically)
                            .padding(
                                top = 5.dp,
                                end = 5.dp,
                                bottom = 5.dp
                            ),
                        contentScale = ContentScale.Crop
                    )

                    // response count text
                    Text(
                        text = currentGroup.responseCount.toString().orEmpty(),
                        color = colorResource(R.color.flg_secondary),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold))
                    )

                    // video frame icon
                    Image(
                        painter = painterResource(id = R.drawable.ic_flg_cinema_video),
                        contentDescription = stringResource(id = R.string.flg_group_response_count_investment),
                        modifier = modifier
                            .align(CenterVertically)
                            .padding(5.dp),
                        contentScale = ContentScale.Crop
                    )

                    // number of users count
                    Text(
                        text = currentGroup.memberCount.toString().orEmpty(),
                        color = colorResource(R.color.flg_secondary),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold))
                    )
                }
            }
        }

        // right arrow icon
        Image(
            painter = painterResource(id = R.drawable.ic_flg_arrow_right_action),
            contentDescription = stringResource(id = R.string.flg_nav_item_icon_investment),
            modifier = modifier
                .align(CenterVertically)
                .padding(
                    start = 2.dp,
                    end = 12.dp
                ),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Builds a fixed sample GroupEntity and renders the item with a selection callback that does
 * nothing, so the layout can be viewed without real data.
 */
@Composable
fun GroupSelectionListItemPreview() {
    // The sample uses ZenbelorImageUrl(null) as its image, so the group avatar takes the
    // default-drawable branch of the when above. lastModifiedDate is Instant.now(), so that value
    // differs on each composition of the preview.
    GroupSelectionListItem(
        GroupEntity(
            id = 1,
            imageUrlExpiration = null,
            name = "group1",
            imageUrl = ZenbelorImageUrl(null),
            description = "",
            expirationDate = null,
            lastModifiedDate = Instant.now(),
            responseRetentionSeconds = 2,
            maxBoardListLimit = 4,
            maxTopicListLimit = 1000,
            0,
            maxMemberListLimit = 25,
            associatedDomains = listOf("response_count", "google.com"),
            isAccessControlOnly = true,
            isAiEnabled = true,
            isSubmissionModerationEnabled = false,
            isSummaryViewShowQuestions = true,
            usersGridsModel = UserGrid(
                gridId = 1L,
                userId = 1L,
                roleGridId = 1L,
                role = UserRole.MEMBER,
                primaryKey = Date(),
                lastAccessDate = Date(),
                null
            ),
            null,
            null,
            null
        ),
        {},
    )
}
