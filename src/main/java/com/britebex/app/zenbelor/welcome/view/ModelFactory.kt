/*
 * Supplies a fresh WelcomeViewModel on every invocation; MODEL_FACTORY is a shared instance.
 */
package com.britebex.app.zenbelor.welcome.view

class ModelFactory : () -> WelcomeViewModel {
    companion object {
        val MODEL_FACTORY = ModelFactory()
    }

    override fun invoke(): WelcomeViewModel = WelcomeViewModel()
}
