/*
 * Tracks the device's network state and shares it as Optional<NetworkState> values. State arrives
 * by two routes: a live subscription to the component provider's observeNetworkState, opened by
 * acquireConnection and counted by activeRequests, and fetchCurrentState, which takes a snapshot
 * or returns the cached value and also runs every 300 seconds. Both routes end in publishState,
 * which records currentState, invalidates the three Session2 callbacks and pushes into the
 * serialized subject read by observeStates. The useRefactoredDetection flag, set from
 * configuration, changes how states are compared and whether an open connection is reused. On
 * Android Q a phone state listener is also registered, and registered again when the lifecycle
 * helper's freshness token changes.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belrorix.dagger.qualifier.ForApplication;
import com.belrorix.dagger.scope.CoreServiceScope;
import com.belrorix.framework.lifecycle.ApplicationLifecycleHelper;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Completable2;
import app.lens.CompositeConfigProvider;
import app.lens.DataConnectionStateListener;
import app.lens.DefaultLensEventListener;
import app.lens.Disposable;
import app.lens.DisposableBag;
import app.lens.Disposables;
import app.lens.Functions;
import app.lens.LensEventListener;
import app.lens.LensProvider3;
import app.lens.Marker32;
import app.lens.NetworkState;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Scheduler;
import app.lens.SerializedSubject;
import app.lens.Session2;
import app.lens.StickerSource;
import app.lens.TypedStream;
import app.lens.ValueHolder3;
import app.lens.ValueProvider4;

@CoreServiceScope
public class NetworkReachabilityMonitor implements Marker32 {

  public final ValueProvider4<LensProvider3> componentProvider;
  public final ValueProvider4<ApplicationLifecycleHelper> lifecycleHelperProvider;
  public final StickerSource clock;
  public final ValueProvider4<LensEventListener> loggerProvider;

  /**
   * Holds the latest published state; fetchCurrentState reads its raw notification value to decide
   * whether a cached state can be returned.
   */
  public final ValueHolder3<Optional<NetworkState>> stateSubject = ValueHolder3.create();
  /**
   * The serialized view keeps onNext calls from the network stream and from polling on different
   * threads from overlapping.
   */
  public final SerializedSubject<Optional<NetworkState>> stateObservable = stateSubject.toSerialized();

  /**
   * Open subscription to the network state stream; null means no connection, which makes
   * fetchCurrentState take a fresh snapshot instead of trusting the cache.
   */
  public volatile Disposable networkSubscription;
  /**
   * Number of Disposables handed out by acquireConnection and not yet disposed; the connection is
   * closed when it falls to zero.
   */
  public final AtomicInteger activeRequests = new AtomicInteger(0);

  public final DisposableBag disposables = new DisposableBag();
  public final Object lock = new Object();
  public final Scheduler scheduler;
  public final WifiManager wifiManager;
  /**
   * Last state given to publishState; starts as Absent and is compared with new snapshots in
   * refactored mode.
   */
  public volatile Optional<NetworkState> currentState = (Optional) Absent.INSTANCE;
  /**
   * elapsedRealtime of the last snapshot taken in fetchCurrentState, 0 until the first one.
   */
  public volatile long lastCheckTime = 0L;
  public volatile boolean useRefactoredDetection = false;
  public final TelephonyManager telephonyManager;
  public PhoneStateListener phoneStateListener = null;
  /**
   * Starts at -1, so the first refreshFreshness call re-registers the listener unless the helper's
   * token is itself -1.
   */
  public long lastFreshnessToken = -1;

  /**
   * Status code to constant-name lookup, filled once in the constructor from NetworkStatusCode.
   */
  public final SparseArray<String> statusNames = new SparseArray<>();

  /**
   * All three are invalidated on every publishState call.
   */
  public final Session2 tertiaryCallback = new Session2(this, null);
  public final Session2 secondaryCallback = new Session2(this, null);
  public final Session2 primaryCallback = new Session2(this, null);


  public NetworkReachabilityMonitor(
          @ForApplication Context context,
          Set<Object> priority,
          ValueProvider4<CompositeConfigProvider> configurationProvider,
          StickerSource clock,
          ValueProvider4<LensProvider3> componentProvider,
          ValueProvider4<ApplicationLifecycleHelper> applicationLifecycleHelper,
          Scheduler scheduler,
          WifiManager wifiManager,
          TelephonyManager telephonyManager,
          ValueProvider4<LensEventListener> logger) {
    ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.componentProvider = componentProvider;
    this.lifecycleHelperProvider = applicationLifecycleHelper;
    this.scheduler = scheduler;
    this.clock = clock;
    this.wifiManager = wifiManager;
    this.telephonyManager = telephonyManager;
    this.loggerProvider = logger;

    for (NetworkStatusCode status : NetworkStatusCode.values()) {
      statusNames.put(status.getCode(), status.name());
    }

    // Each configuration subscription is added to disposables and delivered on the monitor's
    // scheduler.
    disposables.add(configurationProvider.get()
            .observeLong(NetworkConfigKey.CONNECTIVITY_SOURCE_FRESHNESS_THRESHOLD_MILLIS)
            .runOn(scheduler)
            .withDefault(500L)
            .onValue(this::onFreshnessChanged));

    disposables.add(configurationProvider.get()
            .observeBoolean(NetworkConfigKey.UNMETERED_NETWORK_DETECTION)
            .runOn(scheduler)
            .onValue(this::onUnmeteredChanged));

    // Defaults to false, so refactored detection stays off until configuration turns it on.
    disposables
            .add(configurationProvider.get()
                    .observeBoolean(NetworkConfigKey.ENABLED_NETWORK_STATUS_REFACTOR)
                    .runOn(scheduler)
                    .withDefault(false)
                    .onValue(this::onRefactorChanged));
    // Only on Android 10 (API 29). Registration runs on the scheduler, is undone when the
    // Completable is disposed, and any error is swallowed so the constructor never fails because
    // of it.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
      phoneStateListener = new DataConnectionStateListener(this, scheduler::scheduleDirect);

      disposables.add(Completable2.fromAction(() -> listenForDataState(telephonyManager))
              .subscribeOn(scheduler)
              .doOnDispose(() -> stopListening(telephonyManager))
              .doOnError(NetworkReachabilityMonitor::ignoreError)
              .onErrorComplete()
              .subscribe());
    }
    // Polling is started last, once every field it reads has been set.
    schedulePeriodicRefresh();
  }

  private void listenForDataState(TelephonyManager telephonyManager) {
    if (telephonyManager != null) {
      try {
        // Registration can be refused for missing permission or telephony state; the listener then
        // simply stays unregistered.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
      } catch (IllegalStateException | SecurityException ignored) {
        // ignored
      }
    }
  }

  private void stopListening(TelephonyManager telephonyManager) {
    if (telephonyManager != null) {
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
  }

  // Configuration Callbacks
  private void onFreshnessChanged(Long value) {
    value.longValue();
  }

  private void onUnmeteredChanged(Boolean value) {
    value.booleanValue();
  }

  private void onRefactorChanged(final Boolean value) {
    // On devices below Android 9 (API 28) the flag stays false whatever the configuration says.
    useRefactoredDetection =
            value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }
  public static void ignoreError(Throwable throwable) { }

  /**
   * Returns the cached state when a connection is open and the app is resumed or was checked
   * within the last 10 seconds; otherwise it takes a snapshot from the component provider,
   * publishes it if needed and returns the snapshot.
   */
  public NetworkState fetchCurrentState() {
    refreshFreshness();

    LifecycleOwner owner = (LifecycleOwner) lifecycleHelperProvider.get().processLifecycleOwner.getValue();
    Preconditions6.checkNotNullExpressionValue(owner, "processLifecycleOwner");
    boolean isResumed = owner.getLifecycle()
            .getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

    // True only when the app is not resumed and more than 10000 ms have passed since the last
    // snapshot; for example, in the background 12 s after the last check it is true and a snapshot
    // is taken.
    boolean isIgnore = !isResumed && (SystemClock.elapsedRealtime() - lastCheckTime) > TimeUnit.SECONDS.toMillis(10);

    boolean isWaitForRealReason;

    synchronized (this) {
      isWaitForRealReason = networkSubscription == null;
    }

    // Reached only with a connection open and a recent check or a resumed app, so the live stream
    // is relied on for freshness.
    if(!isIgnore && !isWaitForRealReason) {
      Object value = stateSubject.value.get();
      // Returns null when the subject holds nothing yet, a completion or an error, instead of
      // unwrapping it.
      if (value != null && !Notifications.isComplete(value) && !(value instanceof ErrorNotification)) {
        return stateSubject.getValue().orNull();
      } else {
        return null;
      }
    }

    NetworkState snapshot = this.componentProvider.get().getNetworkState();

    Optional<NetworkState> newState;
    // In refactored mode a snapshot equal to currentState under statesEqual is not published
    // again; otherwise every snapshot is published, and a null snapshot is published as an absent
    // Optional.
    if(this.useRefactoredDetection) {
      Optional<NetworkState> newFork = Optional.fromNullable(snapshot);
      newState = this.statesEqual(newFork, this.currentState) ? null : new Present<>(snapshot);
    } else {
      newState = Optional.fromNullable(snapshot);
    }

    if(newState != null) {
      this.publishState(newState);
    }

    // Updated only on the snapshot path, so returning a cached state does not extend the 10-second
    // window.
    this.lastCheckTime = SystemClock.elapsedRealtime();
    return snapshot;
  }
  /**
   * Counts the caller and hands back a Disposable that undoes the count. Outside refactored mode
   * every call disposes the current connection and opens a new one; in refactored mode an existing
   * connection is reused. The inner synchronized block re-enters the monitor already held.
   */
  public final Disposable acquireConnection() {
    synchronized (this) {
      activeRequests.incrementAndGet();

      boolean needsNewConnection = !useRefactoredDetection || networkSubscription == null;

      if (needsNewConnection) {
        synchronized (this) {
          if (networkSubscription != null) {
            networkSubscription.dispose();
          }
          networkSubscription = null;
        }
        networkSubscription = createConnection();
      }


      return Disposables.fromAction(this::releaseConnection);
    }
  }

  private void releaseConnection() {
    // When the count reaches zero the connection is disposed and cleared, so the next
    // fetchCurrentState takes a snapshot again.
    int count = activeRequests.decrementAndGet();

    if (count == 0) {
      /** Release connection when no active requests */
      synchronized (this) {
        if (networkSubscription != null) {
          networkSubscription.dispose();
        }
        networkSubscription = null;
      }
    }
  }

  /**
   * Consecutive states equal under statesEqual are dropped before publishState. Because
   * onErrorReturnItem comes after doOnNext, the Absent emitted on an upstream error ends the
   * stream without being published.
   */
  public final Disposable createConnection() {
    return componentProvider.get()
            .observeNetworkState()
            .distinctUntilChanged(this::statesEqual)
            .doOnNext(this::publishState)
            .onErrorReturnItem(Absent.INSTANCE)
            .doOnEach(
                    Functions.EMPTY_CONSUMER,
                    NetworkReachabilityMonitor::ignoreErrorSilently,
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION)
            .subscribe();

  }
  public static void ignoreErrorSilently(Throwable throwable) {
  }

  /**
   * Guarded by lock so two callers cannot both see the same changed token. Each change schedules
   * one re-registration on the scheduler, and its Disposable is kept in disposables.
   */
  public final void refreshFreshness() {
    synchronized (lock) {
      ApplicationLifecycleHelper helper = lifecycleHelperProvider.get();
      long newToken = helper.freshnessToken;

      if (lastFreshnessToken != newToken) {
        lastFreshnessToken = newToken;
        disposables.add(this.scheduler.scheduleDirect(this::reregisterPhoneStateListener));
      }
    }
  }

  // Re-registers the phone state listener with the telephony manager
  public final void reregisterPhoneStateListener() {
    // Does nothing when there is no telephony manager or no listener, which is the case outside
    // Android Q.
    TelephonyManager telephonyManager = this.telephonyManager;
    if (telephonyManager != null) {
      PhoneStateListener listener = this.phoneStateListener;
      if (listener != null) {
        try {
          // Unregistering first, then listening again for service state, resets the listener's
          // registration with the telephony manager.
          telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
          this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
        } catch (SecurityException e) {
          ((DefaultLensEventListener) loggerProvider.get()).getClass();
          Preconditions6.checkNotNullParameter("security_error_in_register_listener", "errorMessage");
        }
      }
    }
  }

  /** Called by lisener and polling */
  public void publishState(final Optional<NetworkState> state) {
    this.describeState(currentState.orNull());
    this.describeState(state.orNull());
    // currentState changes before the callbacks are invalidated and before subscribers are
    // notified, so anything they read sees the new state.
    this.currentState = state;

    this.tertiaryCallback.invalidate();
    this.primaryCallback.invalidate();
    this.secondaryCallback.invalidate();

    NetworkState networkState = state.orNull();
    if (this.wifiManager != null && networkState != null && networkState.isWifi()) {
      WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
      if (wifiInfo != null) {
        String ssid = wifiInfo.getSSID();
      }
    }

    stateObservable.onNext(state);
  }

  public final String describeState(NetworkState status) {
    return status != null ? String.format(
            "Reachability: %s, isLikelyUnmetered: %b, isRoaming: %b",
            status.getReachability().name(),
            status.isLikelyUnmetered(),
            status.isRoaming()
    ) : "None";
  }
  /**
   * Used as the distinct comparator on both streams and by fetchCurrentState. Two null references
   * are equal, as are two absent values; two present values are compared by toString() outside
   * refactored mode and by isEquivalentTo in refactored mode; any other pair is unequal.
   */
  public final boolean statesEqual(Optional<NetworkState> lhs, Optional<NetworkState> rhs) {
    if (lhs == null && rhs == null) {
      return true;
    } else if (lhs == null || rhs == null) {
      return false;
    }

    boolean lhsHasValue = lhs.isPresent();
    boolean rhsHasValue = rhs.isPresent();

    if (!lhsHasValue && !rhsHasValue) {
      // Both are absent/null - consider them equal
      return true;
    } else if (lhsHasValue && rhsHasValue) {
      // Both have values - compare the actual NetworkState objects
      boolean heuristic = this.useRefactoredDetection;
      NetworkState lhsValue = lhs.get();
      NetworkState rhsValue = rhs.get();

      if (!heuristic) {
        return lhsValue.toString().equals(rhsValue.toString());
      }

      return lhsValue.isEquivalentTo(rhsValue);
    } else {
      // One has value, other doesn't - not equal
      return false;
    }
  }
  /**
   * Each subscription is set up on the scheduler and delivers its values there.
   */
  public Observable2<Optional<NetworkState>> observeStates() {
    return Observable2.create(this::subscribeToStates)
            .subscribeOn(this.scheduler)
            .observeOn(this.scheduler);
  }

  /**
   * Each subscriber holds its own connection and its own deduplicated subscription to the shared
   * subject. Both go into one bag attached to the emitter, so ending the subscription releases the
   * connection count and stops the forwarding.
   */
  private void subscribeToStates(TypedStream emitter) {
    DisposableBag disposable = new DisposableBag();
    disposable.add(acquireConnection());

    disposable.add(
            stateObservable
                    .distinctUntilChanged(this::statesEqual)
                    .onErrorReturnItem(Absent.INSTANCE)
                    .subscribe(
                            emitter::onNext,
                            emitter::onError,
                            Functions.EMPTY_ACTION,
                            Functions.EMPTY_CONSUMER));
    DisposableHelper.set((EmitterReference) emitter, disposable);
  }
  /**
   * Initial delay and period are both 300 seconds, so the first poll comes five minutes after
   * construction.
   */
  public final void schedulePeriodicRefresh() {
    disposables.add(this.scheduler.schedulePeriodicallyDirect(
            this::fetchCurrentState,
            300L,
            300L,
            TimeUnit.SECONDS
    ));
  }

}
