/*
 * Supplies seven reusable composable slots for the share view: a header image, an empty slot, two
 * icons and three spacers used as lazy list items. The spacers take LazyItemScope so they can be
 * placed inside a lazy list, and all three add the same 20 dp of height. Each field is mutable and
 * its getter returns the current value.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources

object ComposableSingletonsShareViewKt {
  /**
   * Draws the header image in the painter's own colors, 35 dp inside 15 dp of padding.
   */
  @JvmField
  var lambda1: @Composable () -> Unit = {
    Image(painterResource(Drawables.headerIcon),
        stringResource(StringResources.shareHeaderIconDescription),
        Modifier.padding(15.dp).size(35.dp))
  }

  // Empty content slot.
  @JvmField
  var lambda2: @Composable () -> Unit = {
  }

  /**
   * Color.Unspecified leaves the painter's own colors untinted. The 10 dp size is set first, and
   * the 15 dp padding that follows is laid out within that box.
   */
  @JvmField
  var lambda3: @Composable () -> Unit = {
    Icon(painterResource(Drawables.shareIcon),
        stringResource(StringResources.shareIconDescription), Modifier.size(10.dp).padding(15.dp),
        Color.Unspecified)
  }

  /**
   * Adds a fixed 20 dp vertical gap as a lazy list item; lambda5 and lambda7 draw the same gap.
   */
  @JvmField
  var lambda4: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
  }

  @JvmField
  var lambda5: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
  }

  /**
   * Rotates the row icon by -90 degrees, a quarter turn counterclockwise, and tints it with the
   * icon tint color. Its content description is null, so accessibility services treat it as
   * decorative.
   */
  @JvmField
  var lambda6: @Composable () -> Unit = {
    Icon(painterResource(Drawables.shareRowIcon), null, Modifier.rotate(-90.0f),
        colorResource(ColorResources.iconTint))
  }

  @JvmField
  var lambda7: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
  }

  fun getLambda1(): @Composable () -> Unit {
    return lambda1
  }

  fun getLambda2(): @Composable () -> Unit {
    return lambda2
  }

  fun getLambda3(): @Composable () -> Unit {
    return lambda3
  }

  fun getLambda4(): @Composable LazyItemScope.() -> Unit {
    return lambda4
  }

  fun getLambda5(): @Composable LazyItemScope.() -> Unit {
    return lambda5
  }

  fun getLambda6(): @Composable () -> Unit {
    return lambda6
  }

  fun getLambda7(): @Composable LazyItemScope.() -> Unit {
    return lambda7
  }
}
