/*
 * Room database whose only accessor hands out the recent-stickers DAO.
 */
package com.zenbelor.recorder.core.repository

import androidx.room.RoomDatabase

abstract class RecorderDatabase : RoomDatabase() {
    abstract fun recentStickersDao(): RecentStickersDao
}
