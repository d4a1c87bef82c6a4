/*
 * Process-wide broadcast receiver that watches connectivity change broadcasts and pushes the
 * current network type into weakly held BandwidthEstimator listeners. getInstance creates and
 * registers the single receiver on first use. addListener prunes dead references, stores the new
 * one and posts an immediate update to the main looper, and each later broadcast updates every
 * live listener. updateState runs under the listener's own lock and restarts the listener's
 * bandwidth sampling when the type changes to a value other than 0, 1 or 8.
 */
package app.lens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static NetworkChangeReceiver instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak references let estimators be collected without unregistering. Cleared entries are
     * removed on the next add or broadcast.
     */
    public final ArrayList<WeakReference<BandwidthEstimator>> listeners = new ArrayList<>();
    
		public static synchronized NetworkChangeReceiver getInstance(Context context) {
			// Registration happens once, with the context from the first call. Later calls ignore
			// their context.
			if (instance == null) {
				instance = new NetworkChangeReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
				context.registerReceiver(instance, filter);
			}
			return instance;
		}

    private void notifyListener(final BandwidthEstimator listener) {
        updateState(listener);
    }

    public final void removeClearedListeners() {
        // Walking backwards keeps the indices of entries not yet visited stable while entries are
        // removed.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            BandwidthEstimator weak = listeners.get(i).get();
            if (weak == null) {
                listeners.remove(i);
            }
        }
    }

    public final void updateState(BandwidthEstimator recircleListener) {
				Map estimates = BandwidthEstimator.initialEstimates;
				synchronized (recircleListener) {
					Context context = recircleListener.context;
					int currentNetworkType;
					// Without a context, the network type is taken as 0.
					if (context == null) {
						currentNetworkType = 0;
					} else {
						currentNetworkType = com.belrorix.camerakit.internal.b_2.t(context);
					}
					// Nothing happens when the type matches the last one seen. A change to 0, 1 or
					// 8 only records the new type.
					if (recircleListener.networkType != currentNetworkType) {
						recircleListener.networkType = currentNetworkType;
						if (currentNetworkType != 1 && currentNetworkType != 0 &&
							 currentNetworkType != 8) {
							recircleListener.bitrateEstimate = recircleListener.initialEstimate(currentNetworkType);
							((HandlerSchedulerFactory) recircleListener.clock).getClass();
							long elapsedRealtime = SystemClock.elapsedRealtime();
							// Elapsed sample time is measured only while streams are active;
							// otherwise 0 is reported.
							int i = recircleListener.streamCount > 0 ? (int) (elapsedRealtime - recircleListener.sampleStartTimeMs) : 0;
							recircleListener.maybeNotifyEstimate(i, recircleListener.sampleBytesTransferred, recircleListener.bitrateEstimate);
							// The sample window and totals restart from now, and the percentile
							// window is emptied, so later estimates do not mix in data from the
							// previous network.
							recircleListener.sampleStartTimeMs = elapsedRealtime;
							recircleListener.sampleBytesTransferred = 0L;
							recircleListener.totalBytesTransferred = 0L;
							recircleListener.totalElapsedTimeMs = 0L;
							PercentileWindow percentile = recircleListener.percentile;
							percentile.nodes.clear();
							percentile.minIndex = -1;
							percentile.totalWeight = 0;
							percentile.gapCount = 0;
						}
					}
				}
    }

    public synchronized void addListener(final BandwidthEstimator listener) {
        removeClearedListeners();
        listeners.add(new WeakReference<>(listener));
        // The first update runs later on the main looper, not inside this synchronized method.
        handler.post(() -> notifyListener(listener));
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered right after registration is skipped, so only later
        // broadcasts trigger updates.
        if (isInitialStickyBroadcast()) {
            return;
        }
        removeClearedListeners();
        for (int i = 0; i < listeners.size(); i++) {
            BandwidthEstimator listener = listeners.get(i).get();
            if (listener != null) {
                updateState(listener);
            }
        }
    }
}
