package com.britebex.app.zenbelor.model

data class FilteredPhrases(
    val hashes: List<Int>
)
