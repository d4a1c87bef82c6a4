/*
 * List helpers for reordering segments, comparing segment lists and tracking dialogs that have
 * been shown.
 */
package com.zenbelor.recorder.core.extension

import android.app.Dialog
import com.zenbelor.recorder.core.model.VideoSegment

/**
 * Returns a reordered copy. toIndex counts positions after the removal, so moving 0 to 2 in [a, b,
 * c] gives [b, c, a].
 */
fun <T> List<T>.moveSegment(fromIndex: Int, toIndex: Int): List<T> = toMutableList().apply {
    val segment = get(fromIndex)
    removeAt(fromIndex)
    add(toIndex, segment)
}

fun <T> MutableList<T>.moveSegmentInPlace(fromIndex: Int, toIndex: Int) {
    val segment = get(fromIndex)
    removeAt(fromIndex)
    add(toIndex, segment)
}

/**
 * Order matters: the lists match only when their sizes are equal and each pair is equal when
 * rotation and mirror are ignored.
 */
fun MutableList<VideoSegment>.hasSameSegments(newSegments: MutableList<VideoSegment>?): Boolean {
    if (newSegments == null || newSegments.size != this.size) {
        return false
    }
    return zip(newSegments).all {
        it.first.equalsExceptRotationAndMirror(it.second)
    }
}

fun MutableList<Dialog>.addDialog(dialog: Dialog) = dialog.run {
    show()
    add(dialog)
}
