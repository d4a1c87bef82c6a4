/*
 * Shows a topic picker for one group: a header row with a back arrow and the group's image and
 * name, then a network error view, an empty state, or a paged list of topics with a panel for the
 * chosen topic. TopicCheckableListView picks the branch from topicList: only a Success value shows
 * topics, and every other state shows the error view with a retry action. Paging works through the
 * isScrolledToEnd extension: a derived boolean turns true when the last of more than five list
 * items is visible, and an effect keyed on it requests the next page. The caller owns the
 * selection and loading flags, which come in as parameters; clicks, clear, submit and back actions
 * go back out only through the callbacks. SelectedGroupRow draws the header, and the preview
 * renders the screen with a sample group and no topics.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.components.submission.EmptyStateView
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.UserRole
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.group.UserGrid
import com.zenbelor.model.topic.Topic
import java.util.Date
import org.threeten.bp.Instant

/**
 * The opt-in is needed because Material's Chip, used in the selection panel, is marked
 * experimental. The caller decides which topic is selected and whether the next page is loading,
 * so this composable keeps no state except the scroll position.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TopicCheckableListView(
    selectedGroup: GroupEntity,
    topicList: Async<List<Topic>>,
    currentSelectedTopic: Topic?,
    onTopicSelection: (topic: Topic) -> Unit,
    onClearTopicSelected: (topicTitle: String) -> Unit,
    onBackArrowClicked: () -> Unit,
    onRetryFetchingTopicList: () -> Unit,
    getNextPageTopics: () -> Unit,
    onSubmissionClick: (groupId: Long, topic: Topic) -> Unit,
    loadingNexPageOfTopics: Boolean
) {

    // The scroll state is remembered so it survives recomposition. The LazyColumn and the
    // end-of-list check read this same instance.
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf reruns the check on every layout change but notifies readers only when the
    // boolean actually flips. Plain scrolling therefore does not recompose this function.
    val endOfListReached by remember {
        derivedStateOf {
            listState.isScrolledToEnd()
        }
    }
    // The effect restarts each time the key changes, and the guard lets only a false-to-true
    // change fetch a page. While the list stays at its end, nothing more is requested. When a new
    // page grows the list, its last item leaves view, the flag drops to false, and reaching the
    // end again fetches the next page.
    LaunchedEffect(endOfListReached) {
        if (endOfListReached) {
            getNextPageTopics()
        }
    }

    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = ColorResources.background))
                .padding(horizontal = 0.dp, vertical = 5.dp)
        ) {
            // This spacer plus the Column's 5dp vertical padding puts 10dp above the header row.
            Spacer(modifier = Modifier.height(5.dp))

            SelectedGroupRow(
                selectedGroup = selectedGroup,
                onBackArrowClicked = onBackArrowClicked
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Only a loaded result shows topics. Any other Async state, including one still
            // loading, goes to the network error branch at the bottom.
            if (topicList is Success) {
                val topics = topicList.requireValue()
                // An empty page shows the empty-state view and creates no LazyColumn, so no paging
                // request is ever made from here.
                if (topics.isEmpty()) {
                    // fillMaxHeight together with Arrangement.Center centres the empty-state
                    // content vertically in the space under the header.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterHorizontally)
                    ) {
                        EmptyStateView(
                            Drawables.empty_topics_image,
                            StringResources.empty_topics_title,
                            StringResources.empty_topics_lead,
                            StringResources.empty_topics_action
                        )
                    }
                } else {
                    // The header is the localized string followed by a literal colon.
                    Text(
                        text = stringResource(id = StringResources.topics_list_header) + ":",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                        color = colorResource(ColorResources.text_primary),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(
                            Font(AppFonts.header_font, FontWeight.Normal)
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // weight(1f) gives the list all the height the other children leave. The
                    // selection panel below therefore stays pinned at the bottom and is not pushed
                    // off screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        state = listState
                    ) {
                        // map is used only to emit items, and its result is dropped. Each topic
                        // adds two list items, its row and then a divider. For n topics the list
                        // holds 2n + 1 items, counting the loader item below. For example, 10
                        // topics give 21 items, and the last one has index 20. Because the end
                        // check needs more than five items, paging only fires with at least three
                        // topics: two topics give just 5 items.
                        topics.map { topicItem ->
                            item {
                                // The row gets the current selection along with its own topic, and
                                // every click is forwarded unchanged to onTopicSelection.
                                TopicCheckableListItem(
                                    selectedGroup = selectedGroup,
                                    selectedTopic = currentSelectedTopic,
                                    topicItem = topicItem,
                                    onTopicItemClicked = {
                                        onTopicSelection(it)
                                    }
                                )
                            }
                            item {
                                Divider()
                            }
                        }

                        // The loader item is always added, even when hidden, so it is always the
                        // final index. isScrolledToEnd therefore turns true when this slot scrolls
                        // into view, not the last topic row.
                        item {
                            // The loader fades in and out with loadingNexPageOfTopics instead of
                            // appearing abruptly.
                            AnimatedVisibility(
                                visible = loadingNexPageOfTopics,
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                LoadingView()
                            }
                        }
                    }

                    // The panel appears only when the selected topic's gridId matches this group's
                    // id. A topic kept from another group shows no panel. The null check also
                    // smart-casts currentSelectedTopic, which lets the lambdas below use it as
                    // non-null.
                    if (currentSelectedTopic != null && selectedGroup.id == currentSelectedTopic.gridId) {
                        Divider(
                            modifier = Modifier
                                .background(color = colorResource(ColorResources.divider))
                        )
                        // The panel has a fixed height of 100dp and sits under the weighted list,
                        // so its height is taken from the list and not from the topic rows.
                        Column(
                            modifier = Modifier
                                .height(100.dp)
                                .background(color = colorResource(ColorResources.selection_panel_background))
                                .fillMaxWidth()
                                .padding(top = 15.dp)
                        ) {
                            Text(
                                text = stringResource(id = StringResources.selected_topic_label),
                                modifier = Modifier.padding(start = 20.dp),
                                color = colorResource(ColorResources.text_primary),
                                fontSize = 15.sp,
                                fontFamily = FontFamily(
                                    Font(AppFonts.header_font, FontWeight.Normal)
                                )
                            )
                            // The inner row splits its width 85/15 between the topic chip and the
                            // submit button.
                            Row(
                                modifier = Modifier.padding(horizontal = 15.dp, vertical = 15.dp)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .weight(0.85f)
                                        .align(Alignment.CenterVertically)
                                ) {
                                    // The chip's own onClick does nothing. Only the close icon
                                    // inside it reacts to taps. Its leading image uses the group's
                                    // URL when the wrapper holds one, and the placeholder drawable
                                    // otherwise.
                                    Chip(
                                        onClick = {},
                                        enabled = true,
                                        colors = ChipDefaults.chipColors(
                                            backgroundColor = colorResource(ColorResources.chip_background),
                                        ),
                                        leadingIcon = {
                                            FlipImage(
                                                if (selectedGroup.imageUrl.imageUrl != null) selectedGroup.imageUrl
                                                else Drawables.group_image_placeholder,
                                                stringResource(id = StringResources.group_image_description),
                                                Modifier
                                                    .size(30.dp)
                                                    .padding(5.dp)
                                                    .clip(RoundedCornerShape(25)),
                                                ContentScale.Crop
                                            )
                                        }
                                    ) {
                                        // weight(1f, fill = false) lets a long title shrink and
                                        // end in an ellipsis, so the close icon next to it keeps
                                        // its space.
                                        Text(
                                            text = currentSelectedTopic.title,
                                            modifier = Modifier.weight(1f, fill = false),
                                            color = colorResource(ColorResources.text_primary),
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(
                                                Font(AppFonts.chip_font, FontWeight.Normal)
                                            ),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                        // The close icon carries its own clickable, separate from
                                        // the chip's empty onClick.
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = stringResource(StringResources.clear_topic_description),
                                            modifier = Modifier
                                                .padding(5.dp)
                                                .weight(0.5f, fill = false)
                                                .clickable {
                                                    // Clearing passes only the topic's title, not the
                                                    // Topic object.
                                                    onClearTopicSelected(currentSelectedTopic.title)
                                                },
                                            tint = colorResource(ColorResources.clear_icon_tint)
                                        )
                                    }
                                }
                                Column(
                                    modifier = Modifier.weight(0.15f)
                                ) {
                                    // Submitting sends this group's id and the selected topic. The
                                    // match checked above means the id equals the topic's gridId.
                                    Button(
                                        onClick = {
                                            onSubmissionClick(
                                                selectedGroup.id,
                                                currentSelectedTopic
                                            )
                                        },
                                        modifier = Modifier
                                            .size(40.dp)
                                            .align(Alignment.CenterHorizontally),
                                        elevation = null,
                                        shape = RoundedCornerShape(30),
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = colorResource(ColorResources.submit_button_background)
                                        )
                                    ) {
                                        Icon(
                                            painter = painterResource(Drawables.ic_submit),
                                            contentDescription = stringResource(id = StringResources.submit_button_description),
                                            tint = colorResource(ColorResources.text_primary)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // This branch covers every non-Success state. It fills the height and centres the
                // error view there.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterHorizontally)
                ) {
                    // The retry action calls onRetryFetchingTopicList, and it is the only way out
                    // of this branch from within this view.
                    NetworkErrorView(
                        imageId = Drawables.network_error_image,
                        titleTextId = StringResources.network_error_title,
                        subTitleTextId = StringResources.network_error_subtitle,
                        actionText = StringResources.network_error_action,
                        footerText = StringResources.network_error_footer,
                        onActionClicked = onRetryFetchingTopicList,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}


/**
 * Draws the header row: a back arrow, the group image and the group name, all vertically centred.
 * It starts 17dp from the left edge and has no end padding.
 */
@Composable
fun SelectedGroupRow(
    selectedGroup: GroupEntity,
    onBackArrowClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 17.dp,
                top = 5.dp,
                end = 0.dp,
                bottom = 5.dp
            )
    ) {
        // Only this 18dp arrow image responds to back taps. The rest of the row is not clickable.
        Image(
            painter = painterResource(id = Drawables.ic_back_arrow),
            contentDescription = stringResource(id = StringResources.back_arrow_description),
            modifier = modifier
                .size(18.dp)
                .clipToBounds()
                .clickable {
                    // The tap is passed straight through to the caller.
                    onBackArrowClicked()
                }
        )
        // FlipImage gets the group's URL wrapper when it holds a URL, and the placeholder drawable
        // resource when it holds null.
        FlipImage(
            if (selectedGroup.imageUrl.imageUrl != null) selectedGroup.imageUrl
            else Drawables.group_image_placeholder,
            stringResource(id = StringResources.group_image_description),
            modifier
                .padding(start = 12.dp)
                .size(38.dp)
                .clip(RoundedCornerShape(30)),
            ContentScale.Crop
        )
        // A null group name is shown as an empty string. Long names are cut to one line with an
        // ellipsis.
        Text(
            text = selectedGroup.name ?: "",
            modifier = modifier.padding(start = 12.dp),
            color = colorResource(id = ColorResources.text_primary),
            fontSize = 18.sp,
            fontFamily = FontFamily(
                Font(AppFonts.group_name_font, FontWeight.Normal)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The preview renders the screen with a hand-built group and nothing selected.
 */
@Preview
@Composable
fun TopicCheckableListViewPreview() {
    // The group's image URL wrapper holds null, so the header shows the placeholder drawable.
    val group = GroupEntity(
        id = 1,
        created = null,
        name = "group1",
        imageUrl = ZenbelorImageUrl(null),
        hex = "",
        guid = null,
        updated = Instant.now(),
        role = 2,
        status = 4,
        memberCount = 1000,
        topicCount = 0,
        entityBitFlag = 25,
        tags = listOf("response_count", "google.com"),
        isOpenGroup = true,
        isTopicRequired = true,
        isDefault = false,
        isFavorite = true,
        userGrid = UserGrid(
            gridId = 1L,
            userId = 1L,
            id = 1L,
            role = UserRole.MEMBER,
            created = Date(),
            lastUpdate = Date(),
            messagingBlockedUntil = null
        ),
        createdBy = null,
        type = null,
        tagLine = null
    )
    // Because the list is empty and wrapped in Success below, the preview shows the empty-state
    // branch and never the list or the selection panel.
    val topicList = arrayListOf<Topic>()
    // The positional arguments fill the callbacks in declared order, from onTopicSelection to
    // onSubmissionClick. The two-argument lambda is the submit callback, and the final false is
    // the loading flag.
    TopicCheckableListView(
        selectedGroup = group,
        topicList = Success(topicList),
        currentSelectedTopic = null,
        {}, {}, {}, {}, {}, { _, _ -> }, false
    )
}

// True once the list holds more than five items and its last item is visible.
fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.totalItemsCount > 5 &&
        layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
