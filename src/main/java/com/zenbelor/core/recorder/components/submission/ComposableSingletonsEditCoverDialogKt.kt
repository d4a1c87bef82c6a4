/*
 * Provides one row-scoped composable, the edit-cover button label, read through getLambda1.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenbelor.core.AppFonts
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources

object ComposableSingletonsEditCoverDialogKt {
  /**
   * Centers the label vertically in its row with 10 dp of horizontal padding and none vertically.
   * The text is 17 sp in the body font and primary content color, with centered alignment. Padding
   * comes before align in the chain, so the alignment applies to the padded box.
   */
  @JvmField
  var lambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(StringResources.editCoverButtonText), Modifier.padding(
        horizontal = 10.dp, vertical = 0.dp).align(Alignment.CenterVertically),
        color = colorResource(ColorResources.primaryContent), fontSize = 17.sp,
        fontFamily = FontFamily(Font(AppFonts.bodyFont)),
        textAlign = TextAlign.Center)
  }

  fun getLambda1(): @Composable RowScope.() -> Unit {
    return lambda1
  }
}
