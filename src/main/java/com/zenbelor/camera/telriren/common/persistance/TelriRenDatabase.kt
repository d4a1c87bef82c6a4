/*
 * Room database base that exposes the recent stickers DAO through one abstract accessor Room
 * implements.
 */
package com.zenbelor.camera.telriren.common.persistance

import androidx.room.RoomDatabase
import com.zenbelor.camera.telriren.common.drawer.sticker.recentStickersRepository.RecentStickerDao

abstract class TelriRenDatabase : RoomDatabase() {
    abstract fun getRecentStickersDao(): RecentStickerDao
}
