/*
 * Pairs a Topic with a responses list that defaults to empty.
 */
package com.zenbelor.model

data class GroupListItem(
    val topic: Topic,
    val responses: List<ResponseV5> = emptyList()
)
