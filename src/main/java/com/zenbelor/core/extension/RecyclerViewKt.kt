package com.zenbelor.core.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b0_2

fun RecyclerView.snapToPosition(position: Int, snapHelper: b0_2, onSnapped: (() -> Unit)?) {
    p1(position)
    post {
        scrollAndSnap(position, snapHelper, onSnapped)
    }
}

private fun RecyclerView.scrollAndSnap(position: Int, snapHelper: b0_2, onSnapped: (() -> Unit)?) {
    val finalSnapView = layoutManager?.Z(position)
    if (finalSnapView != null) {
        val distanceToFinalSnap = snapHelper.c(layoutManager!!, finalSnapView)
        if (distanceToFinalSnap != null) {
            scrollBy(distanceToFinalSnap[0], distanceToFinalSnap[1])
        }
        onSnapped?.invoke()
    }
}
