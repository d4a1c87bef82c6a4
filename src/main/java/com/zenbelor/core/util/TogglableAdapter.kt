/*
 * While enabled is false the adapter reports h() as 0. Changing enabled calls s or t over 0 until
 * getDataCount(), and setting the same value again does nothing.
 */
package com.zenbelor.core.util

import androidx.recyclerview.widget.RecyclerView

abstract class TogglableAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    var enabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                if (value) s(0, getDataCount())
                else t(0, getDataCount())
            }
        }

    abstract fun getDataCount(): Int
    override fun h() = if (enabled) getDataCount() else 0
}
