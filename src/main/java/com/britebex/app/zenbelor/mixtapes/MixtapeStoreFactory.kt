/*
 * Builds a new MixtapeStore each time it is invoked as a function.
 */
package com.britebex.app.zenbelor.mixtapes

internal object MixtapeStoreFactory : () -> MixtapeStore {

    override fun invoke(): MixtapeStore = MixtapeStore()

}
