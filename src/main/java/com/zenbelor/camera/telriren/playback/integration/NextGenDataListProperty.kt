/*
 * Property reference to NextGenEffectsState.nextGenDataList; the descriptor gives only the raw
 * java.util.List type, so it carries no element type.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.NextGenEffectsState
import kotlin.jvm.internal.PropertyReference1Impl

internal object NextGenDataListProperty : PropertyReference1Impl(
    NextGenEffectsState::class.java, "nextGenDataList", "getNextGenDataList()Ljava/util/List;", 0
) {
    override fun get(receiver: Any): Any? = (receiver as NextGenEffectsState).nextGenDataList
}
