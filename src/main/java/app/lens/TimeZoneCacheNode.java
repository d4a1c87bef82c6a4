package app.lens;

import com.belrorix.camerakit.internal.TimeZoneSource;

public final class TimeZoneCacheNode {
    public final long startTime;
    public String cachedName;
    public int cachedOffset;
    public int cachedDstSavings;
    public final TimeZoneSource zoneInfo;
    // Node for the following period; queries at or after its start are delegated to it.
    public TimeZoneCacheNode next;

    public TimeZoneCacheNode(TimeZoneSource zone, long startTime) {
        this.cachedOffset = Integer.MIN_VALUE;
        this.cachedDstSavings = Integer.MIN_VALUE;
        this.startTime = startTime;
        this.zoneInfo = zone;
    }

    public String nameAt(long time) {
        return next != null && time >= next.startTime ? next.nameAt(time) :
                (cachedName != null ? cachedName : (cachedName = zoneInfo.getName(startTime)));
    }

    public int offsetAt(long time) {
        return next != null && time >= next.startTime ? next.offsetAt(time) :
                (cachedOffset != Integer.MIN_VALUE ? cachedOffset : (cachedOffset = zoneInfo.getOffset(startTime)));
    }

    public int dstSavingsAt(long time) {
        return next != null && time >= next.startTime ? next.dstSavingsAt(time) :
                (cachedDstSavings != Integer.MIN_VALUE ? cachedDstSavings : (cachedDstSavings = zoneInfo.getDstSavings(startTime)));
    }
}
