/*
 * Moves each my-videos API call onto the injected dispatcher, so callers can use these suspend
 * functions from any thread. Create, delete and fetch-by-id wrap their call in safeApiResult and
 * return a Result2. The first-page call instead returns a CoroutinePage whose later pages are
 * loaded by URL.
 */
package com.zenbelor.core.repository.videos

import api.MyVideosApi
import com.zenbelor.core.base.Result2
import com.zenbelor.core.extension.getCoRoutinePagedData
import com.zenbelor.core.repository.BaseRepository
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.CreateMyVideoRequest
import com.zenbelor.model.response.ResponseV5
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MyVideosRepositoryImpl(
    private val myVideosApi: MyVideosApi,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository(), MyVideosRepository {

    override suspend fun createMyVideo(request: CreateMyVideoRequest): Result2<ResponseV5> {
        return withContext(ioDispatcher) {
            safeApiResult {
                myVideosApi.createMyVideo(request)
            }
        }
    }

    override suspend fun deleteMyVideo(responseId: Long): Result2<Unit> {
        return withContext(ioDispatcher) {
            safeApiResult {
                myVideosApi.deleteMyVideo(responseId)
            }
        }
    }

    /**
     * This call is not wrapped in safeApiResult, so anything getMyVideos throws reaches the
     * caller.
     */
    override suspend fun getInitialPageOfVideos(perPage: Int): CoroutinePage<ResponseV5> {
        return withContext(ioDispatcher) {
            // getCoRoutinePagedData passes the lambda a URL for a further page, which is fetched
            // through getMyVideosPage.
            myVideosApi.getMyVideos(perPage).getCoRoutinePagedData { url ->
                myVideosApi.getMyVideosPage(url)
            }
        }
    }

    override suspend fun getMyVideosById(id: Long): Result2<ResponseV5> {
        return withContext(ioDispatcher) {
            safeApiResult {
                myVideosApi.getMyVideoById(id)
            }
        }
    }
}
