/*
 * Lets a series of subscriptions share one running request total: request adds demand, produced
 * subtracts delivered items, and setSubscription installs a new subscription that receives the
 * outstanding amount. Each entry point tries to move the inherited counter from 0 to 1 and update
 * the state directly. Otherwise it puts its input in a pending atomic and calls drain, and the
 * thread that holds the counter folds the pending values into the state in drainLoop. requested,
 * subscription and unbounded are written only while the counter is held.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.lens.AtomicLongs;
import app.lens.Cancellable2;
import app.lens.ReactiveHooks;

/**
 * Arbitrates requests, produced counts and cancellation between successive subscriptions
 * without locking, using a work-in-progress counter and pending atomic values.
 */
public class SubscriptionArbiter extends AtomicInteger
    implements Cancellable2 {

    /**
     * When true, a replaced current or pending subscription is cancelled as its successor takes
     * over.
     */
    public final boolean cancelPrevious;

    /**
     * Hand-off slots for callers that could not take the counter; drainLoop swaps them back to
     * null or 0 as it consumes them.
     */
    public final AtomicReference<Cancellable2> pendingSubscription;

    public final AtomicLong pendingRequests;

    public final AtomicLong pendingProduced;

    public volatile boolean cancelled;

    /**
     * Set once requested reaches Long.MAX_VALUE; from then on request and produced return at once,
     * since an unbounded total needs no accounting.
     */
    public boolean unbounded;

    public Cancellable2 subscription;

    /**
     * Outstanding demand, capped at Long.MAX_VALUE.
     */
    public long requested;

    public SubscriptionArbiter(boolean cancelPrevious) {
        this.cancelPrevious = cancelPrevious;
        this.pendingSubscription = new AtomicReference<Cancellable2>();
        this.pendingRequests = new AtomicLong();
        this.pendingProduced = new AtomicLong();
   }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; every other caller only
        // adds to the counter, so the running loop makes another pass.
        if (getAndIncrement() != 0) {
          return;
        }
        drainLoop();
      }

    public final void drainLoop() {
        int missed = 1;

        long requestAmount = 0L;
        Cancellable2 requestTarget = null;

        for (;;) {

            // Reading first avoids an atomic write when a slot is empty.
            Cancellable2 ps = pendingSubscription.get();
            if (ps != null) {
                ps = pendingSubscription.getAndSet(null);
            }

            long pr = pendingRequests.get();
            if (pr != 0L) {
                pr = pendingRequests.getAndSet(0L);
            }

            long pp = pendingProduced.get();
            if (pp != 0L) {
                pp = pendingProduced.getAndSet(0L);
            }

            Cancellable2 a = subscription;

            // Once cancelled, the current and pending subscriptions are cancelled, and pending
            // requests and produced counts are dropped.
            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    subscription = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = requested;
                if (r != Long.MAX_VALUE) {
                    // Example: requested 5, pending request 3 and pending produced 6 give 8 - 6 =
                    // 2; with 10 produced the result is -2, which is reported and clamped to 0.
                    r = AtomicLongs.addCapped(r, pr);
                    if (r != Long.MAX_VALUE) {
                        long u = r - pp;
                        if (u < 0L) {
                            ReactiveHooks.reportError(
                              new CameraKitStateException2("More produced than requested: " + u));
                            u = 0;
                        }
                        r = u;
                    }
                    requested = r;
                }

                if (ps != null) {
                    if (a != null && cancelPrevious) {
                        a.cancel();
                    }

                    subscription = ps;

                    // A newly installed subscription receives the whole outstanding total, while
                    // the unchanged current subscription below receives only the newly added
                    // pending request.
                    if (r != 0L) {
                        requestAmount = AtomicLongs.addCapped(requestAmount, r);
                        requestTarget = ps;
                    }
                } else {
                    if (a != null && pr != 0L) {
                        requestAmount = AtomicLongs.addCapped(requestAmount, pr);
                        requestTarget = a;
                    }
                }
            }

            // Subtracts the increments this pass has accounted for; a nonzero result means more
            // calls arrived, so the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                if (requestAmount != 0L) {
                    // The request is issued only after the counter is released, once per drain,
                    // and only to the target chosen last.
                    requestTarget.request(requestAmount);
                }
                return;
            }
        }
    }


    public final void produced(long n) {
        if (unbounded) {
            return;
        }
        // Fast path: with the counter held, the produced amount is subtracted directly, using the
        // same clamping as drainLoop.
        if (get() == 0 && compareAndSet(0, 1)) {
            long r = requested;
            if (r != Long.MAX_VALUE) {
                r -= n;
                if (r < 0L) {
                    ReactiveHooks.reportError(
                      new CameraKitStateException2("More produced than requested: " + r));
                    r = 0;
                }
                requested = r;
            }

            // A nonzero result means other calls arrived while the counter was held, and drainLoop
            // handles them before returning.
            if (decrementAndGet() == 0) {
                return;
            }

            drainLoop();

            return;
        }

        // The capped add keeps the pending amount from overflowing past Long.MAX_VALUE.
        AtomicLongs.getAndAddCapped(pendingProduced, n);

        drain();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionUtils.isValidRequest(n)) {
            if (unbounded) {
                return;
            }
            if (get() == 0 && compareAndSet(0, 1)) {
                long r = requested;

                if (r != Long.MAX_VALUE) {
                    r = AtomicLongs.addCapped(r, n);
                    requested = r;
                    // Reaching the cap switches to unbounded mode for all later calls.
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }
                Cancellable2 a = subscription;

                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                // Only the new amount n is forwarded, because the current subscription already
                // holds the earlier demand.
                if (a != null) {
                    a.request(n);
                }
                return;
            }

            AtomicLongs.getAndAddCapped(pendingRequests, n);

            drain();
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;

            // drain carries out the actual cancellation on whichever thread holds the counter.
            drain();
        }
    }

    public final void setSubscription(Cancellable2 s) {
        // A subscription that arrives after cancel is cancelled at once instead of being
        // installed.
        if (cancelled) {
            s.cancel();
            return;
        }

        Objects.requireNonNull(s, "s is null");

        if (get() == 0 && compareAndSet(0, 1)) {

            Cancellable2 a = subscription;
            if (a != null && cancelPrevious) {
                a.cancel();
            }

            subscription = s;

            long r = requested;

            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0L) {
                // Demand carries over a swap; for example, requested 10 with 4 produced before the
                // swap gives the new subscription a request for 6.
                s.request(r);
            }

            return;
        }

        // Only the latest pending subscription survives; one it overwrites is cancelled when
        // cancelPrevious is set.
        Cancellable2 o = pendingSubscription.getAndSet(s);
        if (o != null && cancelPrevious) {
            o.cancel();
        }

        drain();
    }
}
