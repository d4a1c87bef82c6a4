/*
 * A single shared callback that accepts an IdTopicsState and ignores it.
 */
package com.zenbelor.core.consumption.view.fragment

import app.recording.state.IdTopicsState

internal object ParentFragmentShowDeletionDialog3 : (IdTopicsState) -> Unit {
    override fun invoke(p1: IdTopicsState) { }
}
