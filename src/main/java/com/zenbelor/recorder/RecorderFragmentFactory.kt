/*
 * Delegates fragment creation to RecorderFragment.newInstance and returns the result typed as a
 * plain Fragment.
 */
package com.zenbelor.recorder

import androidx.fragment.app.Fragment
import com.zenbelor.recorder.core.configuration.RecorderConfig

object RecorderFragmentFactory {

    fun createFragment(config: RecorderConfig): Fragment{
        return RecorderFragment.newInstance(config = config)
    }
}
