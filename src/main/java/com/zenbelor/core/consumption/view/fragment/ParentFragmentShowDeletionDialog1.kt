/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.zenbelor.core.consumption.view.fragment

internal object ParentFragmentShowDeletionDialog1 : () -> Unit {
    override fun invoke() { }
}
