/*
 * Declares the storage operations the recent-sticker repository relies on. Insert and bulk delete
 * are Completables, and the stored rows are read in descending order, either as one list or as a
 * paging factory.
 */
package com.zenbelor.recorder.core.repository

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Single
import app.stickers.PersistedSticker2

interface RecentStickersDao {
    fun insert(sticker: PersistedSticker2): Completable

    fun deleteRecentStickers(stickers: List<PersistedSticker2>): Completable

    fun getDescending(): Single<List<PersistedSticker2>>

    fun getDescendingDataSource(): DataSource.Factory<Int, PersistedSticker2>
}
