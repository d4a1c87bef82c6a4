/*
 * Adapts two lambdas to DiffUtil.ItemCallback, so list diffing needs no subclass per item type.
 * Both checks default to ==, so with no arguments an item counts as unchanged only when it equals
 * its old version.
 */
package com.zenbelor.recorder.core.extension

import androidx.recyclerview.widget.DiffUtil

class DiffCallBack<T>(
    private val areItemsTheSameFunction: (T, T) -> Boolean = { oldItem: T, newItem: T -> oldItem == newItem },
    private val areContentsTheSameFunction: (T, T) -> Boolean = { oldItem: T, newItem: T -> oldItem == newItem }
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) =
        areItemsTheSameFunction(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) =
        areContentsTheSameFunction(oldItem, newItem)
}
