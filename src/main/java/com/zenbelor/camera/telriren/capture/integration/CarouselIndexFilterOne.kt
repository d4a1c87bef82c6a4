/*
 * Wraps an integer flow and passes every value except -1 to the collector, keeping their order;
 * for example, 2, -1, 0 arrives as 2, 0.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the indices other than -1.
 */
class CarouselIndexFilterOne(private val upstream: Flow<Int>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            if (it != -1) {
                collector.emit(it)
            }
        }
    }
}
