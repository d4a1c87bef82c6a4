/*
 * Draws a 50 dp tall header from two full-width rows stacked in one Box. The back row holds the
 * caller's navigation icon, an animated search field and the end action icon. The front row shows
 * the title only while search is inactive. The caller controls visibility through
 * isSearchBarActive and receives every edit through searchBarText, while the typed text itself is
 * kept in local remembered state.
 */
package com.zenbelor.core.recorder.components.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.ColorResources
import com.zenbelor.core.AppFonts

/**
 * The title and the search field exclude each other: true isSearchBarActive hides the title and
 * slides the field in, false reverses this, and a null title leaves the front row empty.
 */
@Composable
fun TopHeader(
    title: String? = null,
    titleFont: FontFamily = FontFamily(Font(AppFonts.headerTitle)),
    fontSize: TextUnit = 20.sp,
    searchBarText: (String) -> Unit = {},
    isSearchBarActive: Boolean = false,
    navigationIcon: @Composable () -> Unit,
    endActionIcon: @Composable () -> Unit
) {
    // Null until the first edit. It is remembered in TopHeader rather than inside
    // AnimatedVisibility, so the text survives hiding and reshowing the field as long as TopHeader
    // stays composed.
    var searchBarTextInput by remember { mutableStateOf<String?>(null) }
    val localDensity = LocalDensity.current
    // Children of a Box stack, so the title row is drawn on top of the icon row in the same 50 dp
    // band.
    Box(contentAlignment = Alignment.TopEnd) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            navigationIcon()
            // Enter starts at twice the field's width to the right, e.g. 400 px for a 200 px
            // field, using the default spec. Exit runs 3000 ms and treats the width in pixels as
            // dp before converting back to pixels, so at a density of 2 a 200 px field ends 400 px
            // off. clipToBounds hides whatever lies outside the slot during either slide.
            AnimatedVisibility(
                visible = isSearchBarActive,
                modifier = Modifier.clipToBounds(),
                enter = slideInHorizontally { it.times(2) },
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = 3000, easing = LinearOutSlowInEasing)
                ) { fullWidth ->
                    with(localDensity) { fullWidth.dp.roundToPx() }
                }
            ) {
                // Each edit first updates local state so the field redraws with it, then forwards
                // the same string to the caller. An empty field shows the Search placeholder.
                OutlinedTextField(
                    value = searchBarTextInput ?: "",
                    onValueChange = {
                        searchBarTextInput = it
                        searchBarText(it)
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 0.dp, vertical = 0.dp),
                    textStyle = TextStyle(
                        color = colorResource(id = ColorResources.textPrimary),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(AppFonts.searchInput))
                    ),
                    placeholder = {
                        Text(
                            text = "Search",
                            color = colorResource(id = ColorResources.textPrimary),
                            fontSize = 16.sp
                        )
                    },
                    maxLines = 12,
                    shape = RoundedCornerShape(15.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = colorResource(id = ColorResources.searchAccent),
                        unfocusedBorderColor = Color.Transparent,
                        disabledBorderColor = Color.Transparent,
                        backgroundColor = colorResource(id = ColorResources.searchBackground),
                        cursorColor = colorResource(id = ColorResources.searchAccent)
                    )
                )
            }
            // The Box is aligned TopEnd so the end icon sits at the top right of its slot.
            Box(contentAlignment = Alignment.TopEnd) {
                endActionIcon()
            }
        }
        // SpaceBetween with a single child places the title at the start of the row.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        ) {
            if (!isSearchBarActive && title != null) {
                // The title is centered vertically in the 50 dp row with 30 dp side padding. It
                // uses the caller's fontSize and titleFont, which default to 20 sp and the header
                // title font.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 10.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = ColorResources.textPrimary),
                    fontSize = fontSize,
                    fontFamily = titleFont
                )
            }
        }
    }
}
