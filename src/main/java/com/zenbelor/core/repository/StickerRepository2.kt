/*
 * Declares the contract for saving stickers in bulk or one at a time and reading them back, using
 * RxJava types.
 */
package com.zenbelor.core.repository

import com.zenbelor.model.PersistedSticker
import io.reactivex.Completable
import io.reactivex.Single

interface StickerRepository2 {

    fun saveStickers(stickers: List<PersistedSticker>): Completable

    fun getStickers(): Single<List<PersistedSticker>>

    fun saveSticker(sticker: PersistedSticker): Completable
}
