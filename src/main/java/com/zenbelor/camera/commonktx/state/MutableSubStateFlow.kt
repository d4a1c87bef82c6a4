/*
 * Holds one state value in a MutableStateFlow and serializes every write through a Mutex, so each
 * reducer reads and replaces the latest value as one step. Readers either take the current value
 * directly or collect flows. The select variants map the state through a property getter and drop
 * consecutive equal results, so their collectors fire only when that property changes. The
 * subscription helpers differ mainly in which scope owns the collecting coroutine: the scope
 * passed to the constructor, a caller's scope, or a fragment's lifecycleScope.
 */
package com.zenbelor.camera.commonktx.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * This class provides a way for views to select and observe for only a sub-section of its
 * State object. This provides flexibility to support multiple different "sub views" that only care
 * about particular parts of the state.
 */
class MutableSubStateFlow<S>(
    initialState: S,
    viewModelScope: CoroutineScope
) {
    private val scope = viewModelScope
    private val mutex = Mutex()
    private val state = MutableStateFlow(value = initialState)

    val asStateFlow: StateFlow<S>
        get() = state.asStateFlow()

    /**
     * The lock is held while block runs, so a slow block delays every pending setState.
     */
    private suspend fun withState(block: (S) -> Unit) {
        mutex.withLock {
            block(state.value)
        }
    }

    suspend fun setState(reducer: S.() -> S) {
        mutex.withLock {
            // For example, two launchSetState { copy(count = count + 1) } calls starting from
            // count 0 end at 2, because the second reducer reads the value only after the first
            // one has written it.
            state.value = state.value.reducer()
        }
    }

    /**
     * Reads without the lock, so it can miss a setState that is waiting on the mutex.
     */
    val currentState get() = asStateFlow.value

    /** Set the state asynchronously in the view model scope. */
    fun launchSetState(reducer: S.() -> S) {
        // Returns at once; the update lands only when this coroutine gets the mutex, and never
        // lands if the scope is cancelled first.
        scope.launch {
            setState(reducer)
        }
    }

    /** Access the current state asynchronously in the view model scope. */
    fun launchWithState(block: (state: S) -> Unit) {
        scope.launch {
            withState(block)
        }
    }

    fun <A> selectFlow(prop1: KProperty1<S, A>): Flow<A> {
        // A state change that leaves this property equal emits nothing, and a new collector first
        // receives the current property value.
        return state
            .map {prop1.get(it)}
            .distinctUntilChanged()
    }

    /** Flow of the distinct values of a specific part of the state. */
    fun <A> select(prop1: KProperty1<S, A>): Flow<A> {
        return selectFlow(prop1)
    }

    /** Subscribe to changes in the state. */
    fun subscribe(coroutineScope: CoroutineScope, block: (S) -> Unit) {
        coroutineScope.launch {
            // Collecting a StateFlow never completes, so this runs until coroutineScope is
            // cancelled; fast successive states may be conflated.
            state.collect { block(it) }
        }
    }

    /** Subscribe to changes in a specific part of the state. */
    fun <A> selectSubscribe(prop1: KProperty1<S, A>, block: (A) -> Unit): Job {
        return scope.launch {
            selectFlow(prop1).collect { block(it) }
        }
    }

    /**
     * This is used to allow observation of changes to state objects, only when they exist in the fragment's lifecycle between onResume and onPause
     * If you need to always listen to state changes, use subscribe() instead
     */
    fun subscribeOnResume(fragment: Fragment, block: (state: S) -> Unit): Job {
        // While the fragment is not resumed, the coroutine is suspended rather than cancelled.
        return fragment.lifecycleScope.launchWhenResumed {
            state.collect { block(it) }
        }
    }

    /**
     * This is used to allow observation of changes to a sub-state block when the fragment is between onResume and onPause
     * If you need to always listen to substate changes, use another coroutine scope to listen w/out pause/resume
     */
    fun <A> selectSubscribeOnResume(fragment: Fragment, prop1:KProperty1<S, A>, block: (A) -> Unit): Job {
        return fragment.lifecycleScope.launchWhenResumed {
            selectFlow(prop1).collect { block(it) }
        }
    }

    fun <A, B> selectSubscribeCombined(coroutineScope: CoroutineScope, prop1: KProperty1<S, A>, prop2:KProperty1<S, B>, block: (a: A, b:B) -> Unit): Job {
        return coroutineScope.launch {
            // Emits as soon as both flows give their current values, then again whenever either
            // property changes; collect() only drives the flow.
            selectFlow(prop1).combine(selectFlow(prop2)) { a, b -> block(a,b)}.collect()
        }
    }

    fun <A, B, C> selectSubscribeCombined(coroutineScope: CoroutineScope, prop1: KProperty1<S, A>, prop2:KProperty1<S, B>, prop3: KProperty1<S, C>, block: (a: A, b:B, c: C) -> Unit): Job {
        return coroutineScope.launch {
            combine(selectFlow(prop1), selectFlow(prop2), selectFlow(prop3)) { a, b, c -> block(a,b,c)}.collect()
        }
    }

    /**
     * Unlike selectSubscribe, the caller's scope owns this job.
     */
    fun <A> selectSubscribeIn(coroutineScope: CoroutineScope, prop1: KProperty1<S, A>, block: (A) -> Unit): Job {
        return coroutineScope.launch {
            selectFlow(prop1).collect { block(it) }
        }
    }
}
