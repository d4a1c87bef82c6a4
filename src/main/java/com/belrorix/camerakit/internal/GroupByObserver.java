/*
 * Splits an upstream into keyed groups. onNext derives a key, and the first time a key is seen it
 * creates a group, registers it and emits it downstream; it then maps the item to a value, queues
 * it in that group's buffer and drains the group. onError and onComplete first terminate every
 * open group and then signal downstream. The inherited counter starts at one for the main observer
 * and grows by one per created group, and dispose releases upstream only when that counter reaches
 * zero.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.lens.Disposable;
import lens.FatalErrors;
import lens.Function;
import app.lens.KeyedSingle;
import app.lens.KeyedSource;
import lens.NullChecks;
import app.lens.Observer3;

/**
 * An observer that groups observables based on their keys.
 */
public final class GroupByObserver<T, K, V> extends AtomicInteger
  implements Observer3<T>, Disposable {

  public final Observer3<? super KeyedSingle<K, V>> downstream;

  /**
   * A ConcurrentHashMap rejects null keys, so a null key from the selector is stored under
   * NULL_KEY.
   */
  public final Map<Object, KeyedSource<K, V>> groups;

  /**
   * Upstream's subscription.
   */
  public Disposable upstream;

  /**
   * Instance which is used as the key for null elements returned from key selectors.
   */
  public static final Object NULL_KEY = new Object();

  public final Function<? super T, ? extends K> keySelector;

  public final Function<? super T, ? extends V> valueSelector;

  /**
   * Set once by dispose; after that no new groups are created, but values for groups that already
   * exist are still queued.
   */
  public final AtomicBoolean cancelled;

  /**
   * Passed to each new group's unicast source as its buffer size.
   */
  public final int bufferSize;

  public final boolean delayError;

  public GroupByObserver(Observer3<? super KeyedSingle<K, V>> downstream,
    Function<? super T, ? extends K> keySelector,
    Function<? super T, ? extends V> valueSelector,
    int bufferSize, boolean delayError) {
    this.cancelled = new AtomicBoolean();
    this.downstream = downstream;
    this.keySelector = keySelector;
    this.valueSelector = valueSelector;
    this.bufferSize = bufferSize;
    this.delayError = delayError;

    this.groups = new ConcurrentHashMap<>();

    // Counts the main observer itself; each new group adds one.
    this.lazySet(1);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onNext(T t) {
    K key;
    try {
      key = keySelector.apply(t);
    } catch (Throwable ex) {
      // A failing key selector rethrows fatal errors, otherwise disposes upstream and routes the
      // error through onError, so every open group and downstream see it.
      FatalErrors.throwIfFatal(ex);
      upstream.dispose();
      onError(ex);
      return;
    }

    // Example: a selector returning null maps to NULL_KEY in the map, while the group is still
    // created with the null key.
    Object mapKey = key != null ? key : NULL_KEY;
    KeyedSource<K, V> group = groups.get(mapKey);
    if (group == null) {
      // if the main has been cancelled, stop creating groups
      // and skip this value
      if (cancelled.get()) {
        return;
      }

      // The group is put in the map and counted before it is emitted, so a later item with the
      // same key finds and reuses it.
      group = new KeyedSource<>(key,
        new GroupedUnicastSource<>(bufferSize, this, key, delayError));
      groups.put(mapKey, group);

      getAndIncrement();

      ((Observer3) downstream).onNext(group);
    }

    V v;
    try {
      // A null value is rejected, and that failure takes the same path as a failing key selector.
      v = NullChecks.requireNonNull(valueSelector.apply(t), "The value supplied is null");
    } catch (Throwable e) {
      FatalErrors.throwIfFatal(e);
      upstream.dispose();
      onError(e);
      return;
    }

    // The value is queued even when the group was created just now, so a new group's first item is
    // delivered.
    GroupedUnicastSource state = group.state;
    state.queue.offer(v);
    state.drain();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void onError(Throwable t) {
    List<KeyedSource<K, V>> list = new ArrayList<>(groups.values());
    // The groups are copied to a list and the map is cleared before any group is signalled, so no
    // terminated group is looked up again.
    groups.clear();

    for (KeyedSource<K, V> g : list) {
      GroupedUnicastSource state = g.state;
      state.error = t;
      state.done = true;
      state.drain();
    }

    // Groups receive the error before downstream does.
    downstream.onError(t);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void onComplete() {
    List<KeyedSource<K, V>> list = new ArrayList<>(groups.values());
    groups.clear();

    for (KeyedSource<K, V> g : list) {
      GroupedUnicastSource state = g.state;
      state.done = true;
      state.drain();
    }

    downstream.onComplete();
  }

  @Override
  public void onSubscribe(Disposable d) {
    // validate rejects a second subscription when upstream is already set.
    if (DisposableUtils.validate(upstream, d)) {
      this.upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void dispose() {
    // compareAndSet makes a repeated dispose a no-op, so the main observer's share of the counter
    // is released only once.
    if (cancelled.compareAndSet(false, true)) {
      if (decrementAndGet() == 0) {
        upstream.dispose();
      }
    }
  }

  @Override
  public boolean isDisposed() {
    return cancelled.get();
  }
}
