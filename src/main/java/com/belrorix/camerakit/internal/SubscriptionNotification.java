/*
 * Serializable holder for a Cancellable2 subscription, whose toString shows it inside a
 * NotificationLite.Subscription[...] label.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.Cancellable2;

public final class SubscriptionNotification implements Serializable {
    public final Cancellable2 subscription;

    public SubscriptionNotification(Cancellable2 cancellable2) {
        this.subscription = cancellable2;
    }

    @Override
    public String toString() {
        return "NotificationLite.Subscription[" + this.subscription + "]";
    }
}
