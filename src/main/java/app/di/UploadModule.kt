/*
 * Supplies an unbounded cached thread pool and passes it to RetrofitFactory.createService as the
 * upload client's callback executor.
 */
package app.di

import com.zenbelor.api.RetrofitFactory
import com.zenbelor.api.UploadApi
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class UploadModule {

    fun createExecutor(): Executor = Executors.newCachedThreadPool()

    fun createUploadClient(callbackExecutor: Executor): UploadApi =
        RetrofitFactory.createService(callbackExecutor)
}
