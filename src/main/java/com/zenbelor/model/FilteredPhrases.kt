package com.zenbelor.model

data class FilteredPhrases(val hashes: List<Int>)
