/*
 * Keeps a file-private reference to TimerPanel's visible property.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.TimerPanel

private val timerVisibleProperty = TimerPanel::visible
