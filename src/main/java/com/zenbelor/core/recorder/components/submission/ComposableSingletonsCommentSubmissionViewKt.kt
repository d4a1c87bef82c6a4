/*
 * Keeps three reusable composable slots for the comment submission view: a tinted icon, an empty
 * slot and a row-scoped button label. Each is a public mutable field with a matching getter that
 * returns the field's current value, so callers get whatever was last assigned.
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

object ComposableSingletonsCommentSubmissionViewKt {
  /**
   * Draws the submission icon tinted with the icon tint color. Padding comes before size, so the
   * 35 dp image sits inside 15 dp of padding on each side, 65 dp across in all.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    val painter = painterResource(Drawables.submissionIcon)
    val contentDescription = stringResource(StringResources.submissionIconDescription)
    val modifier = Modifier.padding(15.dp).size(35.dp)
    val colorFilter = ColorFilter.tint(colorResource(ColorResources.iconTint))
    Image(painter, contentDescription, modifier, colorFilter = colorFilter)
  }

  // Empty content slot.
  @JvmField
  var lambda2: @Composable () -> Unit = {
  }

  /**
   * Needs RowScope because align(CenterVertically) is only available there. The label is white 16
   * sp text in the button font, centered vertically in its row.
   */
  @JvmField
  var lambda3: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResources.commentSubmitButtonText), Modifier.align(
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
}
