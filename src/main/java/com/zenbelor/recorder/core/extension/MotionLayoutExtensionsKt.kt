/*
 * Adapts MotionLayout's TransitionListener to four optional lambdas, each defaulting to a no-op.
 * startListening installs one listener that forwards every callback's arguments except the
 * MotionLayout itself. Calling it again replaces the earlier listener, and stopListening removes
 * it by setting null.
 */
package com.zenbelor.recorder.core.extension

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.startListening(
    onTransitionStart: (startId: Int, endId: Int) -> Unit = { _, _ -> },
    onTransitionChange: (startId: Int, endId: Int, progress: Float) -> Unit = { _,_,_ -> },
    onTransitionComplete: (currentId: Int) -> Unit = { _ -> },
    onTransitionTrigger: (triggerId: Int, positive: Boolean, progress: Float) -> Unit = { _,_,_ ->}
) {
    setTransitionListener(object : MotionLayout.TransitionListener {

        // The motionLayout argument is dropped in every override, since callers already hold the
        // receiver.
        override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            onTransitionStart.invoke(startId, endId)
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            onTransitionChange.invoke(startId, endId, progress)
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
            onTransitionComplete.invoke(currentId)
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
            // The trigger id, direction flag and progress are passed through unchanged.
            onTransitionTrigger.invoke(triggerId, positive, progress)
        }
    })
}

fun MotionLayout.stopListening() {
    setTransitionListener(null)
}
