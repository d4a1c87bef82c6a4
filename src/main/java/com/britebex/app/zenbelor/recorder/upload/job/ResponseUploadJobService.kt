/*
 * Runs deleteOldResponses from DeleteOldResponseFilesUseCase whenever the system starts this job,
 * and calls jobFinished through finishJob. onStartJob builds the chain and hands its result to
 * disposables. onStopJob calls d on that same object.
 */
package com.britebex.app.zenbelor.recorder.upload.job

import android.app.job.JobParameters
import android.app.job.JobService
import h.a.e0.b_2

/**
 * A JobService that deletes old stored response files in the background
 * and reports the job as finished once that work completes.
 */
class ResponseUploadJobService : JobService() {

  /**
   * Must be assigned before onStartJob runs, because reading an unassigned lateinit property
   * throws.
   */
  lateinit var deleteOldResponseFilesUseCase: DeleteOldResponseFilesUseCase

  private val disposables = b_2()

  override fun onCreate() {
    g.a.a.b(this)
    super.onCreate()
  }

  override fun onStartJob(params: JobParameters?): Boolean {
    deleteOldResponseFilesUseCase.deleteOldResponses()
        .j { finishJob(params) }
        .r(ProcessedResponsesCallback, LogErrorFunction::logError)
        .also(disposables::b)
    // True tells the system the work goes on asynchronously, so the job stays held until
    // jobFinished is called.
    return true
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    disposables.d()
    // False asks the system not to reschedule a job it stopped.
    return false
  }

  private fun finishJob(it: JobParameters?) {
    // Passing false for needsReschedule means a completed run is not retried.
    jobFinished(it, false)
  }

  private object ProcessedResponsesCallback : h.a.g0.a {
    override fun run() {
      q.a.a.f("Processed stored responses in background.")
    }
  }

  private object LogErrorFunction {
    @JvmStatic
    fun logError(it: Throwable) {
      q.a.a.d(it)
    }
  }
}
