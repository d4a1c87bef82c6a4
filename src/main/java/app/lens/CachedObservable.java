package app.lens;

import com.belrorix.camerakit.internal.CancellableSubscriber;
import com.belrorix.camerakit.internal.ConnectionState;
import com.belrorix.camerakit.internal.z18;

import java.util.concurrent.TimeUnit;

/**
 * Shares one connection to the source among its subscribers, connecting once
 * enough subscribers are present and resetting the source when they are gone.
 * @param <T> the value type
 */
public final class CachedObservable<T> extends FloatValue<T> {
    /** The current connection, guarded by this. */
    public ConnectionState connection;
    /** The source observable. */
    public final ObservableBase<T> source;
    /** The number of subscribers needed before the source gets connected. */
    public final int minCount;
    /**
     * Amount of the timeout, read together with timeUnit.
     */
    public final long timeout;
    /** The time unit of the timeout value. */
    public final TimeUnit timeUnit;
    public final p91 scheduler;

    public CachedObservable(ObservableBase<T> source, int minCount, long timeout, TimeUnit timeUnit, p91 scheduler) {
        this.source = source;
        this.minCount = minCount;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    /**
     * Called when a subscriber of the given connection terminated; drops the
     * connection's timer and resets the source once no subscriber is left.
     *
     * @param conn the connection state
     */
    public void release(ConnectionState conn) {
        // Both branches change shared connection state, so they use the same monitor as
        // subscribeActual.
        synchronized (this) {
            // A ClassicPublishSource connection counts down even after it stopped being current;
            // other sources only count down the current connection.
            if (this.source instanceof ClassicPublishSource) {
                ConnectionState current = this.connection;
                if (current != null && current == conn) {
                    this.connection = null;
                    kn6 timer = conn.timer;
                    if (timer != null) {
                        timer.c();
                        conn.timer = null;
                    }
                }
                // Reaching zero resets the source even when a newer connection has already
                // replaced this one.
                if (--conn.subscriberCount == 0L) {
                    disconnect(conn);
                }
            } else {
                ConnectionState current = this.connection;
                if (current != null && current == conn) {
                    kn6 timer = conn.timer;
                    if (timer != null) {
                        timer.c();
                        conn.timer = null;
                    }
                    // The connection is dropped only when its last subscriber leaves.
                    if (--conn.subscriberCount == 0L) {
                        this.connection = null;
                        disconnect(conn);
                    }
                }
            }
        }
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> downstream) {
        ConnectionState conn;
        boolean connect = false;
        synchronized (this) {
            conn = this.connection;
            // If there is none yet, create a fresh connection
            if (conn == null) {
                conn = new ConnectionState(this);
                this.connection = conn;
            }

            long c = conn.subscriberCount;

            // The first subscriber cancels a pending timer of the connection.
            if (c == 0L && conn.timer != null) {
                conn.timer.c();
            }

            conn.subscriberCount = ++c;

            // Connects exactly when the count reaches minCount, and the flag stops a second
            // connect. Example: with minCount 2, the second subscriber connects and the third
            // joins the live connection.
            if (!conn.connected && c == (long)this.minCount) {
                conn.connected = true;
                connect = true;
            }
        }

        // Subscribing before connecting lets the subscriber that reached minCount receive what the
        // source emits on connect.
        this.source.subscribe(new CancellableSubscriber<>(downstream, this, conn));

        // Connect once the minimum number of subscribers is there
        if (connect) {
            // Runs outside the lock, so source callbacks during connect do not hold this monitor.
            this.source.connect(conn);
        }
    }

    /**
     * Disposes or resets the source for the given connection.
     *
     * @param ur the connection state object
     */
    public void disconnect(ConnectionState ur) {
        // For a ResultCallback source the connection's held value is passed on as it is, even when
        // null.
        ObservableBase<T> o = this.source;
        if (o instanceof kn6) {
           ((kn6)o).c();
        } else if (o instanceof ResultCallback) {
            ((ResultCallback)o).onResult((kn6) ur.get());
        }
    }

    /**
     * Clears the connection if it is still the current one and has no
     * subscribers, then disposes or resets the source.
     *
     * @param ur the connection state
     */
    public void cleanupConnection(ConnectionState ur) {
        synchronized (this) {
            // Skips connections that are stale or have regained subscribers.
            if (ur.subscriberCount == 0L && ur == connection) {
                connection = null;
                // Captured before z18.a(ur) runs; this value decides between onResult and marking
                // disconnectedEarly.
                kn6 sd = (kn6) ur.get();
                z18.a(ur);

                ObservableBase<T> o = this.source;
                if (o instanceof kn6) {
                    ((kn6)o).c();
                } else if (o instanceof ResultCallback) {
                    // With no held value the source is not called, and the flag records the early
                    // disconnect instead.
                    if (sd == null) {
                        ur.disconnectedEarly = true;
                    } else {
                        ((ResultCallback)o).onResult(sd);
                    }
                }
            }
        }
    }
}
