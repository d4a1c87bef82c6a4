/*
 * Exposes the RecorderListener that view models reach through this controller.
 */
package com.zenbelor.recorder.core.ui

import com.zenbelor.recorder.core.RecorderListener

interface CommunicationController {
    val listener: RecorderListener
}
