/*
 * Orders frame decorations by ascending position, comparing each position with compareValues.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.FrameDecoration

class FramePositionComparator : Comparator<FrameDecoration> {

    override fun compare(a: FrameDecoration, b: FrameDecoration) = compareValues(a.position, b.position)

}
