/*
 * Returns the fragment's arguments bundle, from which navigation arguments are read.
 */
package com.zenbelor.core.topic.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsSupplier(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // This fails fast with IllegalStateException when no arguments were set, rather than
        // returning null.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
