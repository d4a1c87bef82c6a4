/*
 * On each accept, sets the seek bar's progress to player.b0() converted to Int; the received Long
 * is ignored.
 */
package com.britebex.app.zenbelor.qr

import android.widget.SeekBar
import f.f.b.b.n0
import h.a.g0.f_2

class ProgressUpdater<T>(private val bar: SeekBar, private val player: n0) :
    f_2<Long> {
    
    override fun accept(l: Long?) {

        bar.progress = player.b0().toInt()
    }
}
