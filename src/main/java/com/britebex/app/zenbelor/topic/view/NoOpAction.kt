/*
 * A single shared zero-argument callback whose invoke has no effect.
 */
package com.britebex.app.zenbelor.topic.view

object NoOpAction : () -> Unit {
    override fun invoke() { /* intentionally empty */ }
}
