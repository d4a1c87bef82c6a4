/*
 * Creates a fresh PlayerFragment on every call, with no arguments set.
 */
package com.zenbelor.core.mixtapes

internal object MixtapeActivityPlayerFragmentFactory : Function0<PlayerFragment> {
    override fun invoke(): PlayerFragment = PlayerFragment()
}
