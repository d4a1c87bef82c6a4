/*
 * Posts recording stats to the server under the stats' grid id. The outcome is logged
 * asynchronously: a success writes the stats to the log, and a failure goes to
 * ErrorLogger.logError.
 */
package com.zenbelor.core.recorder.upload

import com.zenbelor.api.Callback
import com.zenbelor.api.ZenbelorClient
import com.zenbelor.model.RecordingTracker
import logging.ErrorLogger
import retrofit2.Response

class RecordingStatsLogger {

    private fun logResponse(recordingStats: RecordingTracker, response: Response<*>) {
        ErrorLogger.logMessage("Logged recorder statistics: $recordingStats")
    }

    fun execute(recordingStats: RecordingTracker) {
        // enqueue returns at once, so execute never blocks. gridId is converted with toLong before
        // the call.
        ZenbelorClient.getInstance().postRecordingStats(recordingStats.gridId.toLong(), recordingStats)
            .enqueue(Callback.createRouted({ response -> logResponse(recordingStats, response) },
                ErrorLogger::logError))
    }
}
