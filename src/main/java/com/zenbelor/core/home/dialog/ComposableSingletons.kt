package com.zenbelor.core.home.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zenbelor.core.R

/**
 * Button contents used by the group intent dialog.
 */
internal object `ComposableSingletons$GroupIntentDialogKt` {
  /**
   * Label of the continue button, vertically centered in the button row.
   */
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_button),
        modifier = Modifier.align(Alignment.CenterVertically),
        color = Color.White,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.gt_walsheim_pro_bold)),
    )
  }

  /**
   * Label of the cancel button.
   */
  public val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = colorResource(R.color.accent0),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.gt_walsheim_pro_bold)),
        textAlign = TextAlign.Center,
    )
  }
}
