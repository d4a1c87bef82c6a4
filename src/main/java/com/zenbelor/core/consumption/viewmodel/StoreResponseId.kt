/*
 * Saves a pending upload through the view model, blocking the calling thread until the save's
 * single result arrives, and returns it.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.repository.upload.StoredResponseUpload
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.storeResponseId(viewModel: CommentsViewModel, pendingResponseUpload: StoredResponseUpload) =
    viewModel.saveUpload(pendingResponseUpload).blockingGet()
