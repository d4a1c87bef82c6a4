package com.zenbelor.core.consumption.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ReduxViewModel<S : Any>(initialState: S) : ViewModel() {

    private val _state = MutableStateFlow(initialState)
    val stateFlow: StateFlow<S>
        get() = _state.asStateFlow()
    private val mutex = Mutex()

    /**
     * Launch a state update inside the [viewModelScope].
     *
     * @param reducer The state update to set.
     */
    protected fun launchSetState(reducer: S.() -> S) {
        viewModelScope.launch {
            setState(reducer)
        }
    }

    private fun <A> selectFlow(prop1: KProperty1<S, A>): Flow<A> {
        // Equality of the selected value decides emission, so a new state with an equal property
        // does not call the subscriber.
        return _state.map { prop1.get(it) }.distinctUntilChanged()
    }

    /**
     * Subscribe to a single property on the state object, only receiving distinct changes
     * of that property. eg:
     *
     * ```
     * // I want to update the UI with whenever state.count changes
     * selectSubscribe(State::count) { count ->
     *    // update UI here
     * }
     * ```
     */
    fun <A> selectSubscribe(prop1: KProperty1<S, A>, block: (A) -> Unit) {
        viewModelScope.launch {
            // Each call adds a collector that lives until viewModelScope is cancelled, so repeated
            // calls repeat callbacks.
            selectFlow(prop1).collect { block(it) }
        }
    }

    /**
     * This method provides no "selection operator", so in most cases, you probably want to use
     * [selectSubscribe], to select distinct changes.
     *
     * Subscribe to the state flow inside the VM.
     */
    fun subscribe(block: (S) -> Unit) {
        viewModelScope.launch {
            // The current state is delivered first, then later distinct states.
            _state.collect { block(it) }
        }
    }

    /**
     * Get the current state in a coroutine launched in the [viewModelScope].
     */
    fun launchWithState(block: (S) -> Unit) {
        viewModelScope.launch {
            withState(block)
        }
    }

    /**
     * Collects this flow and reduces every emitted item into the state.
     */
    protected suspend fun <T> Flow<T>.collectAndSetState(reducer: S.(T) -> S) {
        collect { item ->
            setState { reducer(item) }
        }
    }

    /**
     * WARNING: This method is suspending and will suspend your coroutine scope until the state
     * is updated.
     */
    protected suspend fun setState(reducer: S.() -> S) {
        mutex.withLock {
            // Read and write happen under one lock so concurrent reducers cannot overwrite each
            // other's result. The Mutex is not reentrant, so a reducer that ends up waiting on
            // setState or withState of this model never completes.
            _state.value = _state.value.reducer()
        }
    }

    /**
     * WARNING: suspends current coroutine until the state is "grabbed"
     *
     * Get the current state suspending the coroutine until the state is returned.
     */
    protected suspend fun withState(block: (S) -> Unit) {
        mutex.withLock {
            // Runs while holding the lock, so block sees the state only after any reducer already
            // in progress finishes.
            block.invoke(_state.value)
        }
    }
}
