package com.britebex.app.zenbelor.model

data class EditCommentRequest(
    val text: String
)
