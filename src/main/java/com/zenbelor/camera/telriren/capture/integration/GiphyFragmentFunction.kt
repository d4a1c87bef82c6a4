/*
 * Adapts a Giphy fragment provider into a plain function from a layout id to the fragment the
 * provider returns.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment
import giphy.GiphyFragmentProvider

internal class GiphyFragmentFunction(private val receiver: GiphyFragmentProvider)
  : Function1<Int, Fragment> {

  override fun invoke(layoutId: Int) = receiver.getGiphyFragment(layoutId)

}
