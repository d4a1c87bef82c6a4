/*
 * Holds two untinted header images for the upload progress view, both described by the submission
 * icon string. They match the first two slots of the background variant in drawable, size and
 * padding.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

object ComposableSingletonsUploadProgressViewKt {
  /**
   * Large variant: a 35 dp image plus 15 dp of padding on each side, 65 dp across.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    Image(painterResource(Drawables.headerIcon),
        stringResource(StringResources.submissionIconDescription),
        Modifier.padding(15.dp).size(35.dp))
  }

  /**
   * Small variant: a 30 dp image plus 10 dp of padding on each side, 50 dp across.
   */
  @JvmField
  var lambda2: @Composable () -> Unit = {
    Image(painterResource(Drawables.secondaryHeaderIcon),
        stringResource(StringResources.submissionIconDescription),
        Modifier.padding(10.dp).size(30.dp))
  }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }

  fun getLambda2(): @Composable () -> Unit {
    return lambda2
  }
}
