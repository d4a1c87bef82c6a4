/*
 * Wraps another time zone and answers name, offset and DST savings queries from cached chains of
 * TimeZoneCacheNode. Instants are grouped into periods that share their upper 32 bits, and a
 * period's chain starts at its first instant and adds a node for each transition inside it. Each
 * period maps to one cache slot by key & cacheMask, so a new period overwrites any slot it
 * collides with. Transition lookups, isFixed, equals and hashCode go straight to the wrapped zone.
 */
package com.belrorix.camerakit.internal;

import app.lens.TimeZoneCacheNode;

public class CachedDateTimeZone extends TimeZoneBase {

    /**
     * Mask for the cache index; the default cache size is 512.
     */
    public static final int cacheMask;

    static {
        Integer value = null;
        try {
            // The size comes from a system property; when it is unset or reading it is denied, 512
            // is used.
            value = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException ignored) {
        }

        int size;
        if (value == null) {
            size = 512;
        } else {
            // Round the configured size up to a power of two.
            --value;
            // Counts the bits of value - 1: 100 becomes 99, which needs 7 bits, so size is 128;
            // 512 stays 512; and 1 or less gives size 1 and mask 0.
            int power = 0;
            while (value > 0) {
                ++power;
                value >>= 1;
            }
            size = 1 << power;
        }

        cacheMask = size - 1;
    }

    /**
     * Wraps the given zone, caching its transitions.
     *
     * @param zone the zone to wrap
     */
    public CachedDateTimeZone(TimeZoneBase zone) {
        super(zone.getId());
        this.zone = zone;
    }

    public final TimeZoneBase zone;
    public final transient TimeZoneCacheNode[] cache = new TimeZoneCacheNode[cacheMask + 1];

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public String nameAt(long instant) {
        return getBucket(instant).nameAt(instant);
    }

    @Override
    public int offsetAt(long instant) {
        return getBucket(instant).offsetAt(instant);
    }

    @Override
    public int dstSavingsAt(long instant) {
        return getBucket(instant).dstSavingsAt(instant);
    }

    @Override
    public long nextTransition(long instant) {
        return zone.nextTransition(instant);
    }

    @Override
    public long previousTransition(long instant) {
        return zone.previousTransition(instant);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedDateTimeZone) {
            return zone.equals(((CachedDateTimeZone) obj).zone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    public final TimeZoneCacheNode getBucket(long instant) {
        int cacheKey = (int)(instant >> 32);
        TimeZoneCacheNode[] cache = this.cache;
        int cacheIndex = cacheKey & cacheMask;
        TimeZoneCacheNode first = cache[cacheIndex];
        // The slot is reused only when its chain starts in the same period; a slot holding another
        // period is rebuilt and replaced.
        if (first == null || (int)(first.startTime >> 32) != cacheKey) {
            first = buildBucket(instant);
            cache[cacheIndex] = first;
        }
        return first;
    }

    public final TimeZoneCacheNode buildBucket(long instant) {
        long intStart = instant & ~0xffffffffL;
        TimeZoneCacheNode first = new TimeZoneCacheNode(zone, intStart);
        long intEnd = intStart | 0xffffffffL;
        TimeZoneCacheNode bucket = first;
        for (;;) {
            long next = zone.nextTransition(intStart);
            // Stops when the zone reports no further transition by returning its input, or when
            // the next transition lies past this period. For instant 0x123456789, for example, the
            // period runs from 0x100000000 to 0x1FFFFFFFF.
            if (next == intStart || next > intEnd) {
                break;
            }
            bucket.next = new TimeZoneCacheNode(zone, next);
            bucket = bucket.next;
            intStart = next;
        }
        return first;
    }
}
