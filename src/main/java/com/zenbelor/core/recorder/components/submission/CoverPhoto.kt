/*
 * Draws a fixed 100 by 150 dp cover tile: the selfie image is cropped to fill a rounded black box.
 * A translucent bar with an icon and a label is laid over its bottom, and a tap on that bar calls
 * onClickCoverOptions. The tile has no state of its own and shows whatever file the caller passes.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.zenbelor.core.R
import com.zenbelor.core.util.glide.FlipImage

import java.io.File

@Composable
fun CoverPhoto(selfieImage: File?, onClickCoverOptions: () -> Unit) {
  // Clipping the box rounds the corners of everything drawn inside it, and the black background
  // shows wherever the image leaves space uncovered.
  Box(
      modifier =
          Modifier
              .height(150.dp)
              .width(100.dp)
              .clip(RoundedCornerShape(15.dp))
              .background(color = Color.Black)
  ) {
    // Crop scaling fills the whole 100 by 150 dp area and trims any overflow.
    // RoundedCornerShape(30f) takes its radius in pixels, not dp.
    FlipImage(
        resource = selfieImage,
        contentDescription = stringResource(R.string.cover_photo_description),
        modifier = Modifier.height(150.dp).width(100.dp).clip(RoundedCornerShape(30f)),
        contentScale = ContentScale.Crop,
    )

    // Declared after the image, so it draws on top. Padding comes before background and clickable,
    // so the visible and tappable pill is inset 10 dp on each side, leaving 30 of the 50 dp in
    // height.
    Row(
        modifier =
            Modifier.height(50.dp)
                .align(Alignment.BottomCenter)
                .padding(10.dp)
                .background(
                    color = Color.Black.copy(alpha = .7f),
                    shape = RoundedCornerShape(7.dp))
                .clickable(onClick = onClickCoverOptions)) {
      // A 15 dp icon, centered vertically in the pill with a 5 dp inset from its start edge.
      Image(
          painter = painterResource(R.drawable.ic_cover_options),
          contentDescription = stringResource(R.string.cover_options_icon_description),
          modifier = Modifier.padding(start = 5.dp).size(15.dp).align(Alignment.CenterVertically),
      )

      // White text stands out against the 70 percent black pill behind it.
      Text(
          text = stringResource(R.string.cover_options),
          fontFamily = FontFamily(Font(R.font.primary_font)),
          modifier = Modifier.padding(5.dp),
          color = Color.White,
      )
    }
  }
}
