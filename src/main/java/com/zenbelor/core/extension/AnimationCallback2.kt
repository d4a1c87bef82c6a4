package com.zenbelor.core.extension

/**
 * Stateless singleton whose invoke does nothing; safe to share.
 */
internal object AnimationCallback2 : Function0<Unit> {
    /**
     * No-op animation listener callback
     */
    override fun invoke() {}
}
