/*
 * Extension helpers that clear or test bits in Int flag masks.
 */
package com.zenbelor.recorder.core.video.trim

object FlagUtils {

    fun Int.clearFlags(flag: Int): Int = this and flag.inv()

    fun Int.hasFlag(flag: Int): Boolean = this and flag > 0

}
