/*
 * Singleton function object that makes whatever view it is given visible through the setVisible
 * extension.
 */
package com.zenbelor.core.topic

import android.view.View
import com.zenbelor.core.extension.setVisible

/* synthetic access */
internal object TopicDetailsEntryFragmentLoadImage11 : (View) -> Unit {
  override fun invoke(p1: View) {
    p1.setVisible()
  }
}
