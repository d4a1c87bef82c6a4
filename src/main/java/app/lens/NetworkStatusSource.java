/*
 * Reports network connectivity through ConnectivityManager. getCurrentLens wraps the active
 * NetworkInfo in a NetworkInfoStatus. getLensStream watches connectivity-change broadcasts: it
 * registers and unregisters the receiver on the background scheduler and delivers results on the
 * scheduler given as ioScheduler. It then turns each broadcast into a new status lookup. Lookups
 * are wrapped in trace sections that close in finally blocks.
 */
package app.lens;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belrorix.camerakit.internal.OptionalValue;

public final class NetworkStatusSource implements LensProvider3 {
    public final Context context;
    public final Constants4 intentFactory;
    public final ConnectivityManager connectivityManager;
    public final WorkScheduler observeOnScheduler;

    static {
        new NetworkStatusCompanion();
    }

    public NetworkStatusSource(Context context, Constants4 intentFactory,
        ConnectivityManager connectivityManager, WorkScheduler ioScheduler) {
        Preconditions6.checkNotNull(context, "context");
        Preconditions6.checkNotNull(intentFactory, "intentFactory");
        Preconditions6.checkNotNull(ioScheduler, "ioScheduler");
        this.context = context;
        this.intentFactory = intentFactory;
        // connectivityManager is not null-checked; with no manager, getActiveNetworkInfo returns
        // null instead of throwing.
        this.connectivityManager = connectivityManager;
        this.observeOnScheduler = ioScheduler;
    }

    @Override
    public NetworkStatus getCurrentLens() {
        // This method and the getActiveNetworkInfo call it makes each open their own trace
        // section, and each finally ends the one it began, even if the lookup throws.
        try {
            TraceCompat2.traceMarker("DefaultNetworkStatusFactory:getActiveNetwork");
            return new NetworkInfoStatus(getActiveNetworkInfo());
        } finally {
            TraceCompat2.endSection();
        }
    }

    // Watches connectivity broadcasts and maps each one to the current network status.
    @Override
    public Observable2<OptionalValue<NetworkStatus>> getLensStream() {
        Context context = this.context;
        WorkScheduler observeOnScheduler = this.observeOnScheduler;
        Preconditions6.checkNotNull(context, "context");
        Preconditions6.checkNotNull(observeOnScheduler, "observeOnScheduler");
        // The broadcast action is the platform's connectivity-change action.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Observable2 broadcasts = Observable2.create(new BroadcastSource(context, filter, ReceiverOptions.DEFAULT));
        WorkScheduler background = DefaultSchedulers.background;
        // Subscribing and unsubscribing on the background scheduler keeps receiver registration
        // and removal off the caller's thread; observeOn moves emissions to the scheduler passed
        // in as ioScheduler.
        Observable2 received = broadcasts.subscribeOn(background).unsubscribeOn(background).observeOn(observeOnScheduler);
        Preconditions6.checkNotNullWithMessage(received, "RxBroadcastReceiver.crea\u2026rveOn(observeOnScheduler)");
        TerminateAction onTerminate = TerminateAction.INSTANCE;
        // doOnEach ignores items and runs the terminate action on error and completion. Each
        // broadcast is then passed through ActiveNetworkLookup, which is given this source, then
        // NetworkInfoMapper and NetworkStatusWrapper, producing the OptionalValue of a status that
        // the return type declares.
        Observable2 statuses = received.doOnEach(Callbacks.EMPTY_CONSUMER, new ActionConsumer<>(onTerminate), onTerminate, Callbacks.EMPTY_ACTION)
            .map(new ActiveNetworkLookup<>(this)).map(NetworkInfoMapper.INSTANCE).map(NetworkStatusWrapper.INSTANCE);
        Preconditions6.checkNotNullWithMessage(statuses, "intentFactory.create(con\u2026vertToNetworkStatus(it) }");
        return statuses;
    }

    public final NetworkInfo getActiveNetworkInfo() {
        try {
            TraceCompat2.traceMarker("DefaultNetworkStatusFactory:getActiveNetwork");
            final ConnectivityManager c = this.connectivityManager;
            return c != null ? c.getActiveNetworkInfo() : null;
        } finally {
            TraceCompat2.endSection();
        }
    }
}
