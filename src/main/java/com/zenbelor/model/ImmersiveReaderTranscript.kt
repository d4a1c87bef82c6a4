/*
 * Transcript title and body, both defaulting to empty strings when omitted.
 */
package com.zenbelor.model

data class ImmersiveReaderTranscript(
    val title: String = "",
    val body: String = ""
)
