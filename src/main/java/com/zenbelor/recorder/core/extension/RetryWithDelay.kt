/*
 * Retries a failing Single after a delay. When the source fails, the chain waits, then subscribes
 * to a fresh Single built by the creator. If that one also fails, retry resubscribes the whole
 * chain, which runs the original source again, up to retryTimes times.
 */
package com.zenbelor.recorder.core.extension

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Retry a Single on error after a delay (in seconds) for a number of retry attempts.
 */
fun <T> Single<T>.retryWithDelay(
  delaySeconds: Long,
  retryTimes: Long,
  useRandomVariance: Boolean = true,
  retrySingleCreator: () -> Single<T>
): Single<T> {
  return this
      .onErrorResumeNext { createRetryDelay(useRandomVariance, delaySeconds, retrySingleCreator, it) }
      .retry(retryTimes)
}

private fun <T> createRetryDelay(
  useRandomVariance: Boolean,
  delaySeconds: Long,
  retrySingleCreator: () -> Single<T>,
  error: Throwable
): Single<T> {
  // Adds up to just under 2000 ms of random jitter.
  val randomDelay = if (useRandomVariance) (Math.random() * 2000).toLong() else 0L
  // For example, delaySeconds 3 gives 3000 ms, so the wait is between 3000 and 4999 ms.
  val newDelay = TimeUnit.MILLISECONDS.convert(delaySeconds, TimeUnit.SECONDS) + randomDelay
  return Completable.timer(newDelay, TimeUnit.MILLISECONDS)
      .andThen(deferSingle(retrySingleCreator))
}

private fun <T> deferSingle(retrySingleCreator: () -> Single<T>) = Single.defer { retrySingleCreator() }
