/*
 * Runs the stored-response cleanup as a background job, with the cleaner injected on creation and
 * the chain calling jobFinished without a reschedule. onStartJob returns true, so the system
 * treats the job as running until jobFinished is called.
 */
package com.zenbelor.core.recorder.upload.job

import android.app.job.JobParameters
import android.app.job.JobService
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.ErrorLogger
import app.upload.StoredResponseCleaner

class ResponseUploadJobService : JobService() {

    @Inject
    lateinit var deleteOldResponseFilesUseCase: StoredResponseCleaner

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        // Injection runs before super.onCreate so the cleaner is set before any job can start.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        disposables.b(
            deleteOldResponseFilesUseCase.cleanUp()
                .j { finishJob(params) }
                .t(::logProcessedResponses, ErrorLogger::logError)
        )
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        disposables.d()
        // Returning false asks the system not to reschedule the stopped job.
        return false
    }

    private fun finishJob(params: JobParameters?) = jobFinished(params, false)

    private fun logProcessedResponses() {
        ErrorLogger.log("Processed stored responses in background.")
    }
}
