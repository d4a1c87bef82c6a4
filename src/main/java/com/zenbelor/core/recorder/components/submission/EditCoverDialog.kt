/*
 * Shows a panel that slides up from below with a list of cover choices and an OK button, and
 * reports each tap back to the caller. EditCoverDialog builds the option list, drives an
 * AnimatedVisibility from the isDialogVisible flag and draws each option with EditRow, which
 * passes the tapped option's key upward. The dialog keeps no selection of its own: the caller owns
 * visibility and decides what a choice does, through isDialogVisible, selectOption and
 * closeDialog. Tapping a row only calls selectOption, and only the OK button calls closeDialog.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R

@Composable
fun EditCoverDialog(
    isDialogVisible: Boolean,
    closeDialog: () -> Unit,
    selectOption: (CoverOption) -> Unit,
    modifier: Modifier,
    shouldShowNameTag: Boolean,
) {
    // Remembered so the list keeps its scroll position across recompositions while the panel is
    // shown.
    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current
    // Created once, with initial and target state both set to the first value, so a dialog that
    // starts visible appears at once without sliding in.
    val dialogVisibleTransition = remember {
        MutableTransitionState(isDialogVisible).apply { targetState = isDialogVisible }
    }

    // Runs on every recomposition and pushes the latest flag into the remembered state. Without it
    // the state would keep its first value and later changes to isDialogVisible would not animate.
    dialogVisibleTransition.targetState = isDialogVisible

    // The name tag option is only offered when requested; null entries are dropped.
    val options = listOfNotNull(
        SegmentController(
            key = CoverOption.FRAME,
            drawable = painterResource(R.drawable.ic_cover_frame),
            name = stringResource(R.string.fg_text_yes),
        ),
        SegmentController(
            key = CoverOption.SELFIE,
            drawable = painterResource(R.drawable.ic_cover_selfie),
            name = stringResource(R.string.motionPhotos_selfie),
        ),
        SegmentController(
            key = CoverOption.UPLOAD_IMAGE,
            drawable = painterResource(R.drawable.ic_cover_upload_image),
            name = stringResource(R.string.folio_upload_from_camera_roll),
        ),
        if (shouldShowNameTag) {
            SegmentController(
                key = CoverOption.NAMETAGE,
                drawable = painterResource(R.drawable.ic_nametag),
                name = stringResource(R.string.motionPhotos_nametag),
            )
        } else {
            // listOfNotNull drops this null, so options holds three rows when shouldShowNameTag is
            // false and four when it is true.
            null
        },
    )

    Column(
        modifier = modifier,
    ) {
        // Each slide lambda gets the content's full height and returns it unchanged. For the 400dp
        // panel, it enters from 400dp below its resting place and leaves by moving 400dp down.
        AnimatedVisibility(
            visibleState = dialogVisibleTransition,
            enter = slideInVertically { distance -> distance },
            exit = slideOutVertically { distance -> distance },
        ) {
            // A fixed 400dp height holds both the rounded list box and the OK button beneath it.
            Column(
                modifier = Modifier
                    .height(400.dp),
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = 10.dp,
                        )
                        .fillMaxWidth()
                        .wrapContentSize()
                        .background(
                            color = colorResource(R.color.edit_cover_background),
                            shape = RoundedCornerShape(20.dp),
                        ),
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(15.dp),
                        state = lazyListState,
                    ) {
                        // map is used only to add one item per option, and its result is
                        // discarded. Rows follow the list order: frame, selfie, upload, then the
                        // name tag if it is present.
                        options.map { option ->
                            item {
                                // Passes the row's CoverOption to selectOption unchanged.
                                EditRow(option, { selectOption(it) })
                            }
                        }
                    }
                }

                // Calls closeDialog and nothing else, so whatever a tapped row did stays with the
                // caller.
                Button(
                    onClick = { closeDialog() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.edit_cover_background),
                        contentColor = colorResource(R.color.edit_cover_button_content),
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.zenbelor_ok),
                            style = TextStyle(
                                color = colorResource(R.color.edit_cover_text),
                                fontSize = 17.sp,
                                fontFamily = FontFamily(Font(R.font.app_regular)),
                                textAlign = TextAlign.Center,
                            ),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Draws one full-width 60dp row with an icon and a label, both centred vertically. A tap anywhere
 * in the row calls onSelect with editOption.key.
 */
@Composable
fun EditRow(
    editOption: SegmentController,
    onSelect: (CoverOption) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(
                onClick = { onSelect(editOption.key) },
            ),
    ) {
        // No content description is given, so only the label text describes the row to
        // accessibility services.
        Icon(
            painter = editOption.drawable,
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .align(alignment = Alignment.CenterVertically),
            tint = colorResource(R.color.edit_cover_icon_tint),
        )
        // Uses the same colour, size and font as the OK button text.
        Text(
            text = editOption.name,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 0.dp,
                )
                .align(alignment = Alignment.CenterVertically),
            color = colorResource(R.color.edit_cover_text),
            fontSize = 17.sp,
            fontFamily = FontFamily(Font(R.font.app_regular)),
            textAlign = TextAlign.Center,
        )
    }
}
