/*
 * Process-wide registry, reached through instance, of LensEventListener3 callbacks keyed by each
 * listener's log id. register stores listeners in the id-ordered skip-list map. The static
 * putCallback and removeCallback helpers apply the same keying to any Long-keyed map.
 */
package app.lens;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class CallbackRegistry {
    /**
     * Fixed at true, so the AssertionError branches in putCallback and removeCallback never run. A
     * duplicate id simply overwrites, and removing an absent id does nothing.
     */
    private static final boolean assertionsOff = true;
    public static final Logger log = Logger.getLogger(CallbackRegistry.class.getName());
    public static final CallbackRegistry instance = new CallbackRegistry();

    /**
     * Skip-list ordering makes iteration run in ascending log-id order. This is the map register
     * writes to.
     */
    public final ConcurrentNavigableMap<Long, LensEventListener3<Object>> sortedCallbacks = new ConcurrentSkipListMap<>();
    public final ConcurrentMap<Long, LensEventListener3<Object>> callbacks = new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, LensEventListener3<Object>> pending = new ConcurrentHashMap<>();

    public CallbackRegistry() {
        new ConcurrentSkipListMap<>();
        new ConcurrentHashMap<>();
    }

    public static Logger getLogger() {
        return log;
    }

    public static CallbackRegistry getInstance() {
        return instance;
    }

    public void register(LensEventListener3<Object> listener) {
        putCallback(sortedCallbacks, listener);
    }

    public static <T extends LensEventListener3<?>> void putCallback(Map<Long, T> map, T listener) {
        // A second listener with the same log id replaces the first; the returned previous value
        // is only inspected when assertions are on.
        LensEventListener3 previous = map.put(listener.getLogId().id, listener);
        if (!assertionsOff && previous != null) {
            throw new AssertionError();
        }
    }

    public static <T extends LensEventListener3<?>> void removeCallback(Map<Long, T> map, T listener) {
        // Removal goes by id alone, so it removes whatever listener currently holds that id, even
        // if it is a different instance from the one passed in.
        LensEventListener3 previous = map.remove(Long.valueOf(listener.getLogId().id));
        if (!assertionsOff && previous == null) {
            throw new AssertionError();
        }
    }
}
