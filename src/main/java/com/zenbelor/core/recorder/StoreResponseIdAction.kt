/*
 * Saves a response upload through the view model and returns the id of the stored record.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.repository.upload.StoredResponseUpload

internal class StoreResponseIdAction(
    private val model: SubmissionViewModel,
    private val responseToStore: StoredResponseUpload
) {
    fun storeResponseId(): Long = model.storeResponse(responseToStore).id
}
