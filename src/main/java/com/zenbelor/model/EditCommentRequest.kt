package com.zenbelor.model

data class EditCommentRequest(val text: String)
