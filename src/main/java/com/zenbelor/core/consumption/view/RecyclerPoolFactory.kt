/*
 * Creates a new, empty recycled view pool on every call, so separate calls never share one.
 */
package com.zenbelor.core.consumption.view

import androidx.recyclerview.widget.RecyclerView

private object RecyclerPoolFactory : () -> RecyclerView.RecycledViewPool {
    override fun invoke(): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
