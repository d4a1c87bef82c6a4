/*
 * Supplies a disposable effect result whose dispose step does nothing.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
