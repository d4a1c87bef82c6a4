/*
 * Holds one composable that draws the text input icon at 20 dp, read through getLambda1.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

object ComposableSingletonsTextInputRowKt {
  /**
   * Tints the icon solid black through a color filter, so its look does not change with color
   * resources or theme.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    val colorFilter = ColorFilter.tint(Color.Black)
    Image(painterResource(Drawables.textInputIcon), stringResource(
        StringResources.textInputIconDescription), Modifier.size(20.dp),
        colorFilter = colorFilter)
  }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }
}
