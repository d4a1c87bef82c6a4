/*
 * Posts recording stats that were already collected to the server on the io scheduler, logs the
 * result or the error, and emits the data field of the reply.
 */
package com.zenbelor.core.recorder.upload

import api.MyVideosApi
import com.zenbelor.model.RecordingStats
import com.zenbelor.model.response.ResponseV5
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.TraceLogger

/**
 * The recording stats are already collected; this just makes the call to the server to save them.
 */
class LogMyVideosRecordingStatsSingle(
    private val myVideosApi: MyVideosApi,
) {
    /**
     * The emitted ResponseV5 is the reply's data, which execute in the upload chain passes on as
     * its own result.
     */
    fun execute(recordingStats: RecordingStats): Single<ResponseV5> =
        myVideosApi
            .postRecordingStats(
                recordingStats = recordingStats,
            ).map { it.data }
            .doOnSuccess { TraceLogger.info("Posted recording stats $it") }
            .doOnError { TraceLogger.error("Error posting recording stats - $it") }
            .subscribeOn(Schedulers.io())
}
