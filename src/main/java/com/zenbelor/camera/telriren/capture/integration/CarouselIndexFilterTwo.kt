/*
 * Forwards upstream integers in order but drops each -1; for example, -1, 4, -1, 1 reaches the
 * collector as 4, 1.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the indices other than -1.
 */
class CarouselIndexFilterTwo(private val upstream: Flow<Int>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            if (it != -1) {
                collector.emit(it)
            }
        }
    }
}
