/*
 * A DiffUtil item callback whose identity and content checks are supplied as functions. Both
 * default to equality, so with the defaults an item equal to its old one counts as both the same
 * item and unchanged.
 */
package com.zenbelor.core.extension

import androidx.recyclerview.widget.DiffUtil

class DiffCallBack<T>(
    private val areItemsTheSameFunction: Function2<T, T, Boolean> =  { old, new ->  old == new },
    private val areContentsTheSameFunction: Function2<T, T, Boolean> = { old, new -> old == new }
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return areItemsTheSameFunction(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return areContentsTheSameFunction(oldItem, newItem)
    }
}
