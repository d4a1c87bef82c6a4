/*
 * Keeps a capped list of recent stickers through the dao: saving turns a Sticker into a
 * timestamped PersistedSticker, reading turns stored rows back into Stickers, and both chains are
 * subscribed on the io scheduler.
 */
package com.zenbelor.core.repository

import com.zenbelor.model.PersistedSticker
import com.zenbelor.model.Sticker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class StickerRepository(
    private val dao: StickerRepository2
) {
    fun getRecentStickers(): Single<List<Sticker>> {
        return dao.getDescending().map { persistedStickers ->
            persistedStickers.map { compressed ->
                Sticker(
                    compressed.id,
                    compressed.name,
                    compressed.iconUrl,
                    compressed.svgUrl
                )
            }
        }
            .subscribeOn(Schedulers.io())
    }

    fun saveRecentSticker(sticker: Sticker): Completable {
        val p = PersistedSticker(
            id = sticker.id,
            name = sticker.name,
            svgUrl = sticker.assets.svg,
            iconUrl = sticker.assets.png,
            time = System.currentTimeMillis()
        )

        // The insert finishes before the list is read, so the new sticker is counted; drop keeps
        // the first 18 in getDescending order and deletes the rest, e.g. 20 rows delete 2.
        return dao.insert(p).andThen(
            dao.getDescending().flatMapCompletable { list ->
                dao.deleteRecentStickers(list.drop(MAX_RECENTS))
            }
        ).subscribeOn(Schedulers.io())
    }

    companion object {
        const val MAX_RECENTS = 18
    }
}
