/*
 * Immutable snapshot the notes fragment renders, with the topic hidden and empty by default.
 */
package com.zenbelor.recorder.core.ui.menus.notes

internal data class NotesMenuViewState(
    val topicTitle: String? = null,
    val topicMessage: String? = null,
    val showTopic: Boolean = false,
)
