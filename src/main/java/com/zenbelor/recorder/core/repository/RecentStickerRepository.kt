/*
 * Keeps a capped history of recently used stickers on top of RecentStickersDao, and stores only
 * URL-based stickers. Saving inserts a row stamped with the current time. It then re-reads the
 * descending list and deletes everything past the cap, so the trim always counts the new row.
 * Reads come back either as a one-shot list or as a paging factory, and both map each row back
 * into a StickerItem.
 */
package com.zenbelor.recorder.core.repository

import androidx.paging.DataSource
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.stickers.PersistedSticker2

class RecentStickerRepository(private val dao: RecentStickersDao) {

    companion object {
        private const val MAX_NUM_RECENT_STICKERS = 18
    }

    fun saveRecentSticker(sticker: StickerItem): Completable {
        // Bundled resource stickers are never stored: that branch completes at once without
        // touching the DAO.
        return when (val type = sticker.iconType) {
            is StickerItem.StickerIconType.Resource -> Completable.complete()
            is StickerItem.StickerIconType.Url -> {
                val persistedSticker = PersistedSticker2(sticker.id, type.name, type.svgUrl, type.iconUrl, System.currentTimeMillis())
                dao.insert(persistedSticker)
                        .andThen(dao.getDescending().flatMapCompletable(::deleteOverflow))
            }
        }.subscribeOn(Schedulers.io())
    }

    fun getRecentStickers(): Single<List<StickerItem>> {
        return dao.getDescending()
                .map(::toStickerItems)
                .subscribeOn(Schedulers.io())
    }

    fun getRecentStickersDataSource(): DataSource.Factory<Int, StickerItem> {
        // Unlike getRecentStickers, no scheduler is set here, so rows are mapped on whatever
        // thread the paging machinery loads them.
        return dao.getDescendingDataSource().map(::toStickerItem)
    }

    // Drops the stickers past the size limit
    private fun deleteOverflow(results: List<PersistedSticker2>): Completable {
        // If getDescending returns 20 rows, drop(18) passes the last two to deleteRecentStickers;
        // with 18 or fewer it passes an empty list.
        return dao.deleteRecentStickers(results.drop(MAX_NUM_RECENT_STICKERS))
    }

    private fun toStickerItems(persistedStickers: List<PersistedSticker2>): List<StickerItem> {
        // The public URL constructor takes iconUrl before svgUrl, which is the reverse of the
        // argument order used when building PersistedSticker2 at save time.
        return persistedStickers.map { StickerItem(it.stickerId, it.stickerName, it.iconUrl, it.svgUrl) }
    }
    private fun toStickerItem(persistedSticker: PersistedSticker2): StickerItem {
        return StickerItem(persistedSticker.stickerId, persistedSticker.stickerName, persistedSticker.iconUrl, persistedSticker.svgUrl)
    }
}
