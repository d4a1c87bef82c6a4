/*
 * Wraps a reducer and a fixed item as a plain state-to-state function.
 */
package com.zenbelor.camera.commonktx.state

/** Reduces a state with a collected item. */
internal class CollectAndSetStateLambda<S, A>(
    private val reducer: S.(A) -> S,
    private val item: A,
) : (S) -> S {
    override fun invoke(state: S): S = state.reducer(item)
}
