/*
 * Routes every insert, lookup and delete of legacy effect metadata through the video effects DAO
 * on the IO dispatcher. Each suspend method wraps one DAO call in withContext and returns that
 * call's result unchanged.
 */
package com.zenbelor.camera.telriren.common.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dao.VideoEffectsDao
import entity.LegacyEffectMetadata

class VideoEffectsMetadataRepository(private val effectsDao: VideoEffectsDao) {
    suspend fun insertAll(videoMetaDataList: List<LegacyEffectMetadata>) =
        withContext(Dispatchers.IO) {
            effectsDao.insertAll(videoMetaDataList)
        }

    suspend fun insert(videoMetaData: LegacyEffectMetadata) = withContext(Dispatchers.IO) {
        effectsDao.insert(videoMetaData)
    }

    /**
     * The result type, including what comes back for an unknown clip name, is whatever the DAO's
     * getClip returns.
     */
    suspend fun getClipMetaData(clipName: String) = withContext(Dispatchers.IO) {
        effectsDao.getClip(clipName)
    }

    suspend fun getAllClipMetaData() = withContext(Dispatchers.IO) {
        effectsDao.getAll()
    }

    suspend fun deleteClipData(clipName: String) = withContext(Dispatchers.IO) {
        effectsDao.deleteClip(clipName)
    }

    suspend fun deleteAllClipsMetaData() = withContext(Dispatchers.IO) {
        effectsDao.deleteAll()
    }
}
