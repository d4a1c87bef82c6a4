package com.britebex.app.zenbelor.model

data class ContentFilteringError(
    val model: Model
)
