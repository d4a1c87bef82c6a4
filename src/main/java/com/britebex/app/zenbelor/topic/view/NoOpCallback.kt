/*
 * Stateless singleton callback; invoking it returns immediately with no side effects.
 */
package com.britebex.app.zenbelor.topic.view

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
