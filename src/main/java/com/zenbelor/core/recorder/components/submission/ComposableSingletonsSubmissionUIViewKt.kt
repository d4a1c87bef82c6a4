/*
 * Supplies four composable slots for the submission screen: two tinted icons and two row-scoped
 * button labels. Both icons use the primary content tint but differ in drawable, description and
 * size. Both labels use the 16 sp button font and vertical centering but differ in text and color.
 * Each field is mutable and read through its getter.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

object ComposableSingletonsSubmissionUIViewKt {
  /**
   * Draws a small 20 dp submission icon with no padding, tinted with the primary content color so
   * it follows that color resource.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    val painter = painterResource(Drawables.submissionIcon)
    val contentDescription = stringResource(StringResources.submissionIconDescription)
    val modifier = Modifier.size(20.dp)
    val colorFilter = ColorFilter.tint(colorResource(ColorResources.primaryContent))
    Image(painter, contentDescription, modifier, colorFilter = colorFilter)
  }

  /**
   * Draws the secondary header icon, a 30 dp image inside 10 dp of padding (50 dp in all), with
   * the same primary content tint.
   */
  @JvmField
  var lambda2: @Composable () -> Unit = {
    val painter = painterResource(Drawables.secondaryHeaderIcon)
    val contentDescription = stringResource(StringResources.submissionSecondaryIconDescription)
    val modifier = Modifier.padding(10.dp).size(30.dp)
    val colorFilter = ColorFilter.tint(colorResource(ColorResources.primaryContent))
    Image(painter, contentDescription, modifier, colorFilter = colorFilter)
  }

  /**
   * Primary button label colored by the accent text resource. Its align comes from RowScope and
   * centers it vertically in the button row.
   */
  @JvmField
  var lambda3: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResources.submissionPrimaryButtonText), Modifier.align(
        Alignment.CenterVertically), color = colorResource(ColorResources.accentText),
        fontSize = 16.sp, fontFamily = FontFamily(Font(AppFonts.buttonFont)))
  }

  /**
   * Secondary button label, identical to the primary one except for its text and its fixed white
   * color.
   */
  @JvmField
  var lambda4: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResources.submissionSecondaryButtonText), Modifier.align(
        Alignment.CenterVertically), color = Color.White, fontSize = 16.sp,
        fontFamily = FontFamily(Font(AppFonts.buttonFont)))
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

  fun getLambda4(): @Composable RowScope.() -> Unit {
    return lambda4
  }
}
