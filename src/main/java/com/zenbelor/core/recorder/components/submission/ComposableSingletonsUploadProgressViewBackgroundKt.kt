/*
 * Supplies three composable slots for the upload progress background: two header images and a
 * row-scoped button label. Both images reuse the submission icon description and draw without a
 * tint. The label is the only row-scoped slot because it needs vertical alignment.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

object ComposableSingletonsUploadProgressViewBackgroundKt {
  /**
   * Draws a 35 dp header image inside 15 dp of padding, 65 dp across.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    Image(painterResource(Drawables.headerIcon),
        stringResource(StringResources.submissionIconDescription),
        Modifier.padding(15.dp).size(35.dp))
  }

  /**
   * Smaller variant: a 30 dp secondary header image inside 10 dp of padding, 50 dp across.
   */
  @JvmField
  var lambda2: @Composable () -> Unit = {
    Image(painterResource(Drawables.secondaryHeaderIcon),
        stringResource(StringResources.submissionIconDescription),
        Modifier.padding(10.dp).size(30.dp))
  }

  /**
   * The -0.04 em letter spacing scales with font size; at 16 sp it pulls each character closer by
   * about 0.64 sp. The label is white, in the button font and centered vertically in the row.
   */
  @JvmField
  var lambda3: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResources.uploadProgressButtonText), Modifier.align(
        Alignment.CenterVertically), color = Color.White, fontSize = 16.sp,
        fontFamily = FontFamily(Font(AppFonts.buttonFont)),
        letterSpacing = (-0.04).em)
  }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }

  fun getLambda2(): @Composable () -> Unit {
    return lambda2
  }

  fun getLambda3(): @Composable RowScope.() -> Unit {
    return lambda3
  }
}
