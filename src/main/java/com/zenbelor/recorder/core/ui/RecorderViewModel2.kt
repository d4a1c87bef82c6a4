/*
 * Base view model for recorder screens. It gets its session, navigation, statistics and
 * communication controllers through initControllers, which must run first because all four are
 * lateinit. The config, segment manager and navigation calls all read those controllers.
 */
package com.zenbelor.recorder.core.ui

import app.res.Dispatchers
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.video.SegmentManager
import navigation.Navigator

abstract class RecorderViewModel2(dispatchers: Dispatchers? = null) : BaseViewModel(dispatchers) {
    val recorderConfig: RecorderConfig
        get() = sessionController.config
    
    lateinit var sessionController: SessionController
        protected set

    protected lateinit var navigator: Navigator

    protected lateinit var statisticsController: StatisticsController

    protected lateinit var communicationController: CommunicationController

    open fun initControllers(
        sessionController: SessionController,
        navigator: Navigator,
        statisticsController: StatisticsController,
        communicationController: CommunicationController
    ) {
        this.sessionController = sessionController
        this.navigator = navigator
        this.communicationController = communicationController
        this.statisticsController = statisticsController
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    open fun startSession() {
        // Advancing the workflow is left to the navigator; subclasses may override to do work
        // first.
        navigator.navigateToNext()
    }

    /**
     * A null maxVideoDurationMs becomes 0, so isUnlimited is true both for a missing limit and for
     * an explicit 0.
     */
    fun getMaxVideoDuration(): Long = recorderConfig.maxVideoDurationMs ?: 0L
    fun isUnlimited() = getMaxVideoDuration() == 0L

    fun getSegmentManager(): SegmentManager = sessionController.segmentManager

    override fun onPrepare() {}

}
