/*
 * Forwards each invocation to the fragment's onSubscribeToMixtapeClicked, bound at construction.
 */
package com.zenbelor.core.mixtapes

internal class ListFragmentSubscribeHandler(
    private val fragment: ListFragment
) : Function0<Unit> by fragment::onSubscribeToMixtapeClicked
