package com.britebex.app.zenbelor.mixtapes

/**
 * Creates a new MixtapeViewModel each time it is invoked as a function.
 */
internal object MixtapeViewModelFactory : () -> MixtapeViewModel {

    override fun invoke(): MixtapeViewModel = MixtapeViewModel()

}
