/*
 * Accepts a stored upload that is uploaded, has a non-empty error, or has any filtered characters;
 * otherwise returns false.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.repository.upload.StoredResponseUpload

internal object UploadSuccessFilter : (StoredResponseUpload) -> Boolean {
    override fun invoke(p1: StoredResponseUpload): Boolean =
        p1.isUploaded || !p1.error.isNullOrEmpty() || p1.filteredCharacters.isNotEmpty()
}
