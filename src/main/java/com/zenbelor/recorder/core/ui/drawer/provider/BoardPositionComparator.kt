/*
 * Orders board decorations by ascending position, comparing each position with compareValues.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.BoardDecoration

class BoardPositionComparator : Comparator<BoardDecoration> {

    override fun compare(a: BoardDecoration, b: BoardDecoration) = compareValues(a.position, b.position)

}
