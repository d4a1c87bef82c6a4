/*
 * A closed set of upload kinds, each tying a file type to the content type sent with its upload.
 */
package com.zenbelor.core.recorder.upload

import com.zenbelor.model.CreateUploadUrlBody

sealed class UploadFileType(val contentType: CreateUploadUrlBody.UploadContentType) {
    object JpegFileType : UploadFileType(CreateUploadUrlBody.UploadContentType.JPEG)
    object Mp4FileType : UploadFileType(CreateUploadUrlBody.UploadContentType.MP4)
}
