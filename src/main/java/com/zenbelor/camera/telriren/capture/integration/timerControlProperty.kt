/*
 * Keeps a file-private reference to TimerPanel's timerControl property.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.TimerPanel

private val timerControlProperty = TimerPanel::timerControl
