/*
 * Matches RecorderPipelineSetup: init calls t0(0), then chains k0 with d_2, f_2 and e_2 in that
 * order.
 */
package com.zenbelor.core.recorder

import u2.d0_2
import u2.d_2
import u2.e_2
import u2.f_2

class RecorderPipelineSetupB internal constructor() : d0_2() {
    init {
        t0(0)
        k0(d_2()).k0(f_2()).k0(e_2())
    }
}
