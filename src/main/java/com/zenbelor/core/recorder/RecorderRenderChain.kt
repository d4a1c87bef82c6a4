/*
 * Subclass of b0_2 whose init calls s0(0), then chains i0 with new s1.d_2, s1.f_2 and s1.e_2, in
 * that order.
 */
package com.zenbelor.core.recorder

import s1.b0_2

class RecorderRenderChain() : b0_2() {
    init {
        s0(0)
        i0(s1.d_2()).i0(s1.f_2())
            .i0(s1.e_2())
    }
}
