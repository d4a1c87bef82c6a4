/*
 * Renders a topic's detail screen in Compose: a top bar, then a pull-to-refresh list holding the
 * topic header and a grid of responses. TopicDetailScreen reads the Async state and shows the
 * refresh spinner while it is Loading. It passes the unwrapped topic to TopicHeaderSection and the
 * responses to ResponsesSection, which hosts a RecyclerView through AndroidView. User actions
 * leave only through callback lambdas, and the composables keep only scroll, pull-refresh and
 * tooltip state. Reaching the end of the list asks the caller for more items, and new responses
 * are expected back through topicUiState.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.AppColors
import com.zenbelor.core.AppDimens
import com.zenbelor.core.AppDrawables
import com.zenbelor.core.AppFonts
import com.zenbelor.core.AppStrings
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.topic.list.TopicListItemDecoration
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.core.view.ExpandableTextView
import com.zenbelor.core.view.TooltipCategories
import com.zenbelor.model.ImageSize
import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import com.microsoft.fluentui.tokenized.notification.b
import com.microsoft.fluentui.tokenized.notification.g_2
import com.microsoft.fluentui.tokenized.notification.m
import kotlin.math.roundToInt
import localization.GeneralTopicStrings
import org.threeten.bp.Instant

/**
 * Preview of the compact layout with a sample topic and no responses. The callbacks are empty so
 * nothing navigates.
 */
@Composable
@Preview
fun TopicDetailPreview() {
    // Built positionally, so each value's meaning comes from the TopicEntity constructor order. A
    // change in that order shifts these values into other fields without any error.
    val topic = TopicEntity(
        2288L,
        null,
        "This is the topic title ",
        null,
        1400L,
        null,
        false,
        false,
        null,
        9713L,
        false,
        true,
        true,
        false,
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Etiam molestie lacus quis odio accumsan tristique. Proin dictum purus velit, et molestie augue tincidunt a. Morbi dignissim arcu vel nisi maximus, sit amet maximus tortor consequat. Phasellus ac nibh sed orci egestas accumsan. Aenean eu iaculis nulla. N",
        null,
        false,
        false,
        false,
        true,
        false,
        null,
        false,
        false,
        true,
        9734,
        null,
        emptyList(),
        null,
        null,
        emptyList(),
        null,
        null,
        6130,
        null,
        false,
        null,
        8690,
        null,
        3493,
        true,
        null,
        Instant.now(),
        "Sam Example",
        null,
        5082L,
        null,
    )
    // Responses start Uninitialized, so ResponsesSection receives an empty list and only the
    // header renders.
    val uiState: TopicDetailState = TopicDetailState(topic, Uninitialized, false)

    TopicDetailScreen(
        topicUiState = Success(uiState),
        isAdmin = false,
        displayShareToolTip = false,
        widthSizeClass = WindowWidthSizeClass.Compact,
        onRefreshScreen = {},
        onLoadMoreItems = {},
        onBackPressed = {},
        onOpenImmersiveReader = {},
        onShareClick = {},
        onOpenOverflowMenu = {},
        onMediaAttachmentClick = {},
        onLinkClicked = {},
        onResponseSelected = {},
    )
}

/**
 * Stateless screen: the caller owns the data and every action, and this function only maps state
 * to UI and forwards events. The Async wrapper decides two things: the spinner shows while it is
 * Loading, and the content comes from the value it yields.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TopicDetailScreen(
    topicUiState: Async<TopicDetailState>,
    isAdmin: Boolean,
    displayShareToolTip: Boolean,
    widthSizeClass: WindowWidthSizeClass,
    onRefreshScreen: () -> Unit,
    onLoadMoreItems: () -> Unit,
    onBackPressed: () -> Unit,
    onOpenImmersiveReader: () -> Unit,
    onShareClick: () -> Unit,
    onOpenOverflowMenu: () -> Unit,
    onMediaAttachmentClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onResponseSelected: (ResponseV5) -> Unit,
) {
    // The list state is remembered, so scroll position survives recomposition, and the bottom
    // check below reads it.
    val listState = rememberLazyListState()
    // Read again on each recomposition. It is also true when the content is shorter than the
    // viewport, because such a list cannot scroll forward either.
    val isAtBottom = !listState.canScrollForward

    // The same state object goes to the toolbar, so the effect below and the share button there
    // use one instance.
    val shareToolTipState = m()
    // Keyed on the flag, so it reruns only when the flag changes. It calls a() when the flag
    // becomes true, and switching back to false does nothing here.
    LaunchedEffect(displayShareToolTip) {
        if (displayShareToolTip) {
            shareToolTipState.a()
        }
    }

    // True only for Loading. Uninitialized, Success and any other state hide the indicator and let
    // a new pull start.
    val refreshing = topicUiState is Loading
    // One state drives both the pullRefresh modifier and the indicator. A pull calls
    // onRefreshScreen, and the spinner stays until topicUiState leaves Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefreshScreen,
    )

    // Keyed on isAtBottom, so onLoadMoreItems fires once each time the value flips to true, not on
    // every recomposition at the bottom. Scrolling away and back fires it again.
    LaunchedEffect(isAtBottom) {
        if (isAtBottom) {
            onLoadMoreItems()
        }
    }

    // With no data yet, the moderated flag falls back to false, so the chip stays hidden until a
    // topic arrives.
    Scaffold(
        modifier = Modifier
            .background(Color.Transparent),
        topBar = {
            TopicDetailToolBar(
                isModerated = topicUiState()?.topic?.isModerated ?: false,
                onBackPressed = onBackPressed,
                onOpenImmersiveReader = onOpenImmersiveReader,
                onShareClick = onShareClick,
                onOpenOverflowMenu = onOpenOverflowMenu,
                topicSharingTooltipState = shareToolTipState,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .background(colorResource(AppColors.topicBackground)),
        ) {
            // Only the Scaffold's top inset is applied, with 16dp on each side. The 16dp spacing
            // separates the header item from the responses item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = innerPadding.calculateTopPadding(), end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                state = listState,
            ) {
                // The invoke result is nullable. When the state or its topic is null, no header
                // item is added and the list holds only the responses item.
                val uiState = topicUiState()
                uiState?.topic?.let { topic ->
                    item {
                        TopicHeaderSection(
                            windowSizeClass = widthSizeClass,
                            topic = topic,
                            onMediaAttachmentClick = onMediaAttachmentClick,
                            onLinkClicked = onLinkClicked,
                        )
                    }
                }
                // This item is always present. The nested responses Async is invoked too, and a
                // null result becomes an empty list, so the grid renders empty instead of failing.
                item {
                    ResponsesSection(
                        responses = uiState?.responses?.invoke().orEmpty(),
                        isAdmin = isAdmin,
                        onResponseSelected = onResponseSelected,
                    )
                }
            }
            // Placed after the list inside the same Box, so it draws over the list at the top
            // centre.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Transparent bar. The title is a moderated chip or nothing, and the actions from left to right
 * are immersive reader, share (wrapped by b with the share tooltip text and the state passed in)
 * and overflow.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TopicDetailToolBar(
    isModerated: Boolean,
    onBackPressed: () -> Unit,
    onOpenImmersiveReader: () -> Unit,
    onShareClick: () -> Unit,
    onOpenOverflowMenu: () -> Unit,
    topicSharingTooltipState: g_2,
) {
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color.Transparent,
        titleContentColor = MaterialTheme.colorScheme.onSurface,
    )
    CenterAlignedTopAppBar(
        title = {
            if (isModerated) {
                // The click handler is empty, so the chip only labels the topic as moderated and
                // triggers no action.
                Chip(
                    onClick = { },
                    enabled = true,
                    colors = ChipDefaults.chipColors(
                        backgroundColor = colorResource(AppColors.moderatedChip),
                    ),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(AppDrawables.moderatedIcon),
                            contentDescription = null,
                        )
                    },
                ) {
                    Text(stringResource(id = AppStrings.moderated))
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    painter = painterResource(AppDrawables.backIcon),
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(onClick = onOpenImmersiveReader) {
                Icon(
                    painter = painterResource(AppDrawables.immersiveReaderIcon),
                    contentDescription = null,
                )
            }
            b(
                null,
                stringResource(TooltipCategories.SHARE_TOPIC.stringResId),
                topicSharingTooltipState,
                focusable = true,
                onDismissRequest = {},
            ) {
                // Share button given as content to b, together with the tooltip string and shared
                // state. Its dismiss callback is a no-op.
                IconButton(onClick = onShareClick) {
                    Icon(
                        painter = painterResource(AppDrawables.shareIcon),
                        contentDescription = null,
                    )
                }
            }
            IconButton(onClick = onOpenOverflowMenu) {
                Icon(
                    painter = painterResource(AppDrawables.overflowIcon),
                    contentDescription = null,
                )
            }
        },
        colors = colors,
    )
}

/**
 * Picks a layout by width class. Compact stacks the lock notice, creator, title, expandable body
 * and attachments in one column. Every other class puts title and body beside attachments in two
 * equal-weight columns. Both branches derive title and body the same way.
 */
@Composable
fun TopicHeaderSection(
    windowSizeClass: WindowWidthSizeClass,
    topic: TopicEntity,
    onMediaAttachmentClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // Medium and Expanded both take the else branch, so only Compact gets the lock notice and
    // creator row.
    if (windowSizeClass == WindowWidthSizeClass.Compact) {
        // The lock notice appears only for locked topics and sits above the creator row.
        if (topic.isLocked) {
            Row(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(AppStrings.topicLocked),
                    modifier = Modifier
                        .padding(end = 4.dp),
                    color = colorResource(AppColors.lockedText),
                    fontFamily = FontFamily(Font(AppFonts.captionFont)),
                    fontSize = 14.sp,
                )
                Image(
                    painter = painterResource(id = AppDrawables.lockIcon),
                    contentDescription = null,
                )
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 20dp avatar cropped into a circle.
            FlipImage(
                imageUrl = topic.topicCreatorImage,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(20.dp)
                    .clip(shape = CircleShape)
            )
            // Read here because stringResource is composable and cannot be called inside the
            // semantics lambda.
            val creatorLabel = stringResource(AppStrings.topicCreatorLabel)
            // Screen readers hear the label and the name together: label X with name Sam reads "X
            // Sam". A null name shows empty text and leaves just the label plus a space.
            Text(
                text = topic.topicCreatorName ?: "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(5.dp)
                    .semantics { contentDescription = "$creatorLabel ${topic.topicCreatorName ?: ""}" },
                color = colorResource(id = AppColors.creatorNameText),
                fontFamily = FontFamily(Font(AppFonts.captionFont)),
                fontSize = 13.sp,
            )
        }

        // General topics may carry a known key that maps to a localized string resource
        val title = if (topic.isGeneral) {
            // The lookup uses the raw title as its key. If it finds no resource, the raw title is
            // shown; if the title is null, the result is "".
            GeneralTopicStrings.stringResIdFor(topic.title ?: "")?.let { stringResource(it) }
                ?: topic.title ?: ""
        } else {
            topic.title ?: ""
        }
        // A matching resource string is used as-is, with no HTML step. Otherwise each newline
        // becomes a br tag before asHtmlSpanned, so "Hi\nthere" goes in as "Hi<br />there". The
        // spanned result is then trimmed and turned into a String, and null text becomes "".
        val body = if (topic.isGeneral) {
            GeneralTopicStrings.stringResIdFor(topic.text ?: "")?.let { stringResource(it) }
                ?: topic.text?.replace("\n", "<br />")?.asHtmlSpanned()?.trim()?.toString().orEmpty()
        } else {
            topic.text?.replace("\n", "<br />")?.asHtmlSpanned()?.trim()?.toString().orEmpty()
        }

        // Capped at one ellipsized line and marked as a heading for accessibility navigation.
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .semantics { heading() },
            color = colorResource(AppColors.primaryText),
            fontFamily = FontFamily(Font(AppFonts.titleFont)),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSize = 20.sp
        )

        // Skips the expandable view when the body ends up empty, such as null text or text that
        // trims to nothing.
        if (!body.isNullOrEmpty()) {
            ExpandableTextView(
                text = body,
                maxLines = 3,
            )
        }

        // The heading shows if either kind of attachment exists: a non-empty link list or a focus
        // image URL.
        if (topic.links?.isNotEmpty() == true || topic.focus?.imageUrl != null) {
            Text(
                text = stringResource(AppStrings.attachments),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp)
                    .semantics { heading() },
                color = colorResource(AppColors.primaryText),
                fontFamily = FontFamily(Font(AppFonts.headerFont)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontSize = 16.sp,
            )
        }

        // The raw URL is turned into a MEDIUM-size image URL for display, while the raw URL is
        // formatted into the accessibility description. The 200dp cropped tile calls
        // onMediaAttachmentClick.
        topic.focus?.imageUrl?.let {
            Box {
                FlipImage(
                    imageUrl = it.toZenbelorImageUrl(ImageSize.MEDIUM),
                    contentDescription = stringResource(id = AppStrings.attachmentImageDescription, it),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .clickable { onMediaAttachmentClick() }
                        .size(200.dp)
                        .clip(shape = RoundedCornerShape(16.dp)),
                )
                // Adds a centred 60dp play badge over the image only for video focus types. Other
                // focus types show the bare image.
                if (topic.focus?.type?.isVideoFocus() == true) {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .background(color = colorResource(AppColors.videoOverlay))
                            .align(alignment = Alignment.Center),
                    ) {
                        Icon(
                            painter = painterResource(id = AppDrawables.playIcon),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = colorResource(AppColors.videoIcon),
                        )
                    }
                }
            }
        }
        // Rendered only for a non-empty list. An empty list and null both show no links.
        if (topic.links?.isNotEmpty() == true) {
            Column(verticalArrangement = Arrangement.SpaceBetween) {
                // orEmpty gives the loop a non-null list without relying on a smart cast of the
                // property checked above.
                for (link in topic.links.orEmpty()) {
                    // Each link gets 6dp of top spacing, and its URL is forwarded to onLinkClicked
                    // unchanged.
                    LinkView(
                        link = link,
                        modifier = Modifier
                            .padding(top = 6.dp),
                        onLinkAction = { url -> onLinkClicked(url) }
                    )
                }
            }
        }
    } else {
        // Wide layout: two columns of equal weight share the row width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Title and body only. Unlike Compact, the body is plain Text with no line limit or
            // expansion, and the title carries no heading semantics.
            Column(modifier = Modifier.weight(1f)) {
                val title = if (topic.isGeneral) {
                    GeneralTopicStrings.stringResIdFor(topic.title ?: "")?.let { stringResource(it) }
                        ?: topic.title ?: ""
                } else {
                    topic.title ?: ""
                }
                val body = if (topic.isGeneral) {
                    GeneralTopicStrings.stringResIdFor(topic.text ?: "")?.let { stringResource(it) }
                        ?: topic.text?.replace("\n", "<br />")?.asHtmlSpanned()?.trim()?.toString().orEmpty()
                } else {
                    topic.text?.replace("\n", "<br />")?.asHtmlSpanned()?.trim()?.toString().orEmpty()
                }

                Text(
                    text = title,
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    color = colorResource(AppColors.primaryText),
                    fontFamily = FontFamily(Font(AppFonts.titleFont)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSize = 20.sp
                )
                Text(
                    text = body,
                    color = colorResource(AppColors.primaryText),
                    fontFamily = FontFamily(Font(AppFonts.bodyFont)),
                    fontSize = 13.sp,
                )
            }
            // Attachments column. It applies the same visibility rules as Compact but has no
            // heading semantics.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            ) {
                if (topic.links?.isNotEmpty() == true || topic.focus?.imageUrl != null) {
                    Text(
                        text = stringResource(AppStrings.attachments),
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 8.dp),
                        color = colorResource(AppColors.primaryText),
                        fontFamily = FontFamily(Font(AppFonts.headerFont)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontSize = 16.sp,
                    )
                }
                // Unlike Compact, this image has no content description and no video play badge.
                topic.focus?.imageUrl?.let {
                    FlipImage(
                        imageUrl = it.toZenbelorImageUrl(ImageSize.MEDIUM),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clickable { onMediaAttachmentClick() }
                            .size(200.dp)
                            .clip(shape = RoundedCornerShape(16.dp))
                    )
                }
                if (topic.links?.isNotEmpty() == true) {
                    Column(verticalArrangement = Arrangement.SpaceBetween) {
                        for (link in topic.links.orEmpty()) {
                            LinkView(
                                link = link,
                                modifier = Modifier
                                    .padding(top = 6.dp),
                                onLinkAction = { url ->
                                    onLinkClicked(url)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts a RecyclerView inside Compose for the response grid. The factory lambda runs when the view
 * is created and captures isAdmin and onResponseSelected at that time. Only the update lambda runs
 * on later recompositions, and it just submits the current list.
 */
@Composable
private fun ResponsesSection(
    responses: List<ResponseV5>,
    isAdmin: Boolean,
    onResponseSelected: (ResponseV5) -> Unit,
) {
    // Filling the size lets the grid take the item's full width. submitList hands the list to the
    // adapter, and a cast failure is skipped silently by the safe cast.
    AndroidView(
        factory = { context ->
            RecyclerView(context).apply {
                // As many response frames per row as fit the screen width
                layoutManager = GridLayoutManager(
                    context,
                    (resources.displayMetrics.widthPixels /
                        resources.getDimension(AppDimens.responseFrameWidth)).roundToInt(),
                )

                // Topic titles are hidden because every response here belongs to the same topic. A
                // video click passes the tapped response to the caller.
                adapter = ResponseAdapter(
                    onVideoClick = { onResponseSelected(it) },
                    showTopicTitle = false,
                    isAdmin = isAdmin
                )

                // The decoration repeats the span formula so that its spacing matches the grid.
                // For example, 1080 pixels of width over a 320-pixel frame gives 3.375, which
                // rounds to 3 columns in both places.
                addItemDecoration(
                    TopicListItemDecoration(
                        columns = (resources.displayMetrics.widthPixels /
                            resources.getDimension(AppDimens.responseFrameWidth)).roundToInt(),
                    ),
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { recyclerView ->
            (recyclerView.adapter as? ResponseAdapter)?.submitList(responses)
        },
    )
}
