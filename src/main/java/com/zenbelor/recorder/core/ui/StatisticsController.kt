/*
 * Declares the single sink through which session statistic events are recorded.
 */
package com.zenbelor.recorder.core.ui

import com.zenbelor.recorder.core.model.SessionStatisticEvent

interface StatisticsController {
    fun recordEvent(event: SessionStatisticEvent)
}
