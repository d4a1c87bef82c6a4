/*
 * Renders one tappable row for a Link: a small rounded icon loaded through FlipImage, then a
 * column with the link's title and a shortened form of its address. A tap anywhere on the row
 * passes the link's url string, not the Link itself, to the caller's callback.
 */
package com.zenbelor.core.topic.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenbelor.core.R
import com.zenbelor.core.extension.rootDomain
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.util.glide.FlipImage
import com.zenbelor.model.Link

@Composable
internal fun LinkView(
    link: Link,
    modifier: Modifier = Modifier,
    onLinkClicked: (link: String) -> Unit
) {
    // The click handler sits on the whole row, so the icon, title and address text all share one
    // tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onLinkClicked(link.url) })
    ) {
        // The icon is fixed at 32dp and cropped to fill its rounded square, whatever the source
        // image's size or aspect ratio.
        FlipImage(
            url = link.icon.toZenbelorImageUrl(),
            contentDescription = stringResource(R.string.topic_full_screen_link),
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        // Weight 1f gives the text column all the width left after the icon. In the address line
        // below, split("/") always returns at least one element, so first() cannot throw. A value
        // without a slash is shown whole, while "a.com/b" shows as "a.com".
        Column(
            modifier = modifier
                .weight(weight = 1f)
                .padding(start = 16.dp)
        ) {
            Text(
                text = link.title,
                color = colorResource(R.color.link_title_text),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )

            // Show only the host part of the link's address
            Text(
                text = link.url.rootDomain().split("/").first(),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.body_font))
            )
        }
    }
}

/**
 * Preview only, with an empty click callback.
 */
@Preview
@Composable
internal fun LinkViewPreview() {
    LinkView(link = Link("Reddit motorcycles, ", "https://reddit.com")) { }
}
