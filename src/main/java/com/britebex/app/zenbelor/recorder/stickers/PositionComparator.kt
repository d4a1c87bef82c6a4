/*
 * Orders StickerCategory values ascending by position, which SectionMapper applies before
 * assigning section ids.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.britebex.app.zenbelor.model.StickerCategory

/**
 * Orders sticker categories by their position.
 */
internal class PositionComparator : Comparator<StickerCategory> {

    override fun compare(o1: StickerCategory, o2: StickerCategory): Int {
        return compareValues(o1.position, o2.position)
    }
}
