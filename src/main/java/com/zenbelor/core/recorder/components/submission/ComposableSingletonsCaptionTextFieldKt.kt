/*
 * Holds one shared composable that draws the caption placeholder: the localized placeholder string
 * in the body font, colored with the primary content color. It lives in a mutable field that
 * getLambda1 returns, so reassigning lambda1 changes what later callers receive.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources

object ComposableSingletonsCaptionTextFieldKt {
  @JvmField
  var lambda1: @Composable () -> Unit = {
    val text = stringResource(StringResources.captionPlaceholder)
    val font = Font(AppFonts.bodyFont)
    Text(text, color = colorResource(ColorResources.primaryContent),
        fontFamily = FontFamily(font))
  }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }
}
