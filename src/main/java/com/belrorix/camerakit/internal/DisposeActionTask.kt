/*
 * Runs the dispose action of a RetryingSubscription as a Producer. The subscription is the bound
 * receiver, and produce returns the unit value when the work is done.
 */
package com.belrorix.camerakit.internal

import app.lens.Producer
import app.lens.RetryingSubscription
import app.lens.UnitValue
import java.util.Objects

class DisposeActionTask(
    subscription: RetryingSubscription
) : FunctionReferenceBase(0, subscription, RetryingSubscription::class.java, "disposeAction", "disposeAction()V", 0),
    Producer<Any> {

    // Disposes the subscription and drops its registry entry unless either side is already disposed.
    override fun produce(): Any {
        val subscription = receiver as RetryingSubscription
        // Locks the subscription, then the registry's entries, so disposing and removing the key
        // happen as one step for other code that takes those locks.
        synchronized(subscription) {
            if (!subscription.primary.isDisposed() && !subscription.secondary.isDisposed()) {
                Objects.toString(subscription.key)
                synchronized(subscription.registry.entries) {
                    subscription.disposable.dispose()
                    subscription.registry.entries.remove(subscription.key)
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
