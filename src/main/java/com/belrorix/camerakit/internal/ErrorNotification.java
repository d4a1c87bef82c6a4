/*
 * Wraps a Throwable so an error can travel as a serializable value and be compared or printed like
 * other values.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable th) {
        this.error = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ErrorNotification)) {
            return false;
        }
        ErrorNotification errorNotification = (ErrorNotification) obj;
        Throwable th = this.error;
        Throwable th2 = errorNotification.error;
        // The same reference, including both being null, counts as equal. Otherwise the
        // Throwable's own equals decides.
        return th == th2 || (th != null && th.equals(th2));
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        // For example, a wrapped IOException with message x prints as
        // NotificationLite.Error[java.io.IOException: x].
        return "NotificationLite.Error[" + this.error + "]";
    }
}
