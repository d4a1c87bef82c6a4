/*
 * Room database whose one abstract accessor supplies the video effects DAO.
 */
package com.zenbelor.camera.telriren.common.persistance

import androidx.room.RoomDatabase
import dao.VideoEffectsDao

abstract class TelriRenCommonDatabase : RoomDatabase() {
    abstract fun getEffectsDao(): VideoEffectsDao
}
