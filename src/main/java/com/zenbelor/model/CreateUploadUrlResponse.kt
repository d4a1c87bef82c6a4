package com.zenbelor.model

data class CreateUploadUrlResponse(
    val uploadUrl: String,
    val expires: Int,
    val objectId: String,
    val action: String
)
