package app.res

import android.view.MotionEvent
import android.view.View

/**
 * A TouchListenerGroup allows to compose multiple [View.OnTouchListener]s
 * as one.
 *
 * @property listeners A list of [OnTouchListener] to initially compose on the group.
 *                     Those [OnTouchListener] can be also added later by calling [addListener].
 */
class TouchListenerGroup(
    vararg listeners: View.OnTouchListener,
) : View.OnTouchListener {

    // use of a set to avoid duplicate listeners.
    private val listeners = mutableSetOf(*listeners)

    fun addListener(onTouchListener: View.OnTouchListener) {
        listeners.add(onTouchListener)
    }

    /**
     * Every listener receives the event, even after one has consumed it. Listeners run in
     * insertion order, and duplicates are dropped by equals.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        var hasConsumed = false
        for (listener in listeners) {
            // The call must stay on the left of ||, or short-circuiting would skip every listener
            // after the first one that consumes the event.
            hasConsumed = listener.onTouch(v, event) || hasConsumed
        }
        return hasConsumed
    }
}
