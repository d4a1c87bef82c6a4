/*
 * Creates a fresh ListFragment on every call, with no arguments set.
 */
package com.zenbelor.core.mixtapes

internal object MixtapeActivityListFragmentFactory : Function0<ListFragment> {
    override fun invoke(): ListFragment = ListFragment()
}
