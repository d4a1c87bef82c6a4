/*
 * Shows a centred empty-state block: a small icon above a header line and a body text. Every
 * picture and string comes from resource ids that the caller passes in.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R

/**
 * Each parameter is an Android resource id, not a value. image is a drawable and the other three
 * are string resources, all resolved during composition.
 */
@Composable
fun EmptyStateView(
    image: Int,
    imageDesc: Int,
    headerText: Int,
    bodyText: Int,
) {
    // The column has 32dp padding on every side. Centre alignment and arrangement keep the three
    // children stacked in the middle of the space the caller gives.
    Column(
        modifier = Modifier.padding(32.dp, 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Padding comes after size, so the box stays 48dp and the picture is drawn in the inner
        // 38dp square (48 minus 5 on each side). Crop scaling then fills that square.
        Image(
            painter = painterResource(image),
            contentDescription = stringResource(imageDesc),
            modifier = Modifier.size(48.dp).align(Alignment.CenterHorizontally).padding(5.dp),
            contentScale = ContentScale.Crop
        )
        // The header sets no text alignment, so a header that wraps is left-aligned inside its own
        // box, while the column centres the box.
        Text(
            text = stringResource(headerText),
            color = colorResource(R.color.text_color),
            fontFamily = FontFamily(Font(R.font.header_font)),
            fontSize = 18.sp,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)
        )
        Text(
            text = stringResource(bodyText),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            color= colorResource(R.color.text_color),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp)
        )
    }
}
