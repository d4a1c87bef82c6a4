/*
 * Turns each metric result into the view state that displays it, choosing the branch by runtime
 * type or by equality with a singleton state. Rates are derived from averages; profiler scopes are
 * reduced to their average values and log timestamps are made relative to the start time. A result
 * that no branch recognises throws UnknownResultException.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.lens.Iterables;
import app.lens.IdleState;
import app.lens.IgnoredActivation;
import app.lens.InfoHiddenState;
import app.lens.DisabledState2;
import app.lens.FrameStats2;
import app.lens.FrameStatsViewState;
import app.lens.LensInfo3;
import app.lens.LensInfo4;
import app.lens.LensLogs;
import app.lens.LensLogs2;
import app.lens.LogEntry;
import app.lens.MapCapacities;
import app.lens.MetricResult;
import app.lens.NativeLog;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ProfilerStats;
import app.lens.ProfilerViewState;
import app.lens.Rectangle;
import app.lens.Statistic;
import app.lens.ViewStateBase;

public final class ResultMapper2 extends Lambda2 implements ParamFunction {
    public static final ResultMapper2 INSTANCE = new ResultMapper2();

    public ResultMapper2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ViewStateBase viewStateBase;
        double d;
        MetricResult metricResult = (MetricResult) obj;
        Preconditions6.checkNotNull(metricResult, "result");
        if (metricResult instanceof FrameStats2) {
            FrameStats2 frameStats2 = (FrameStats2) metricResult;
            double d2 = frameStats2.cameraAverageFps;
            double d3 = 0.0d;
            // Frame interval as 1000 / fps, so 25 fps gives 40; a zero or negative rate gives 0
            // rather than dividing by zero.
            if (d2 > 0) {
                d = 1000 / d2;
            } else {
                d = 0.0d;
            }
            Statistic statistic = frameStats2.processingTime;
            double d4 = statistic.average;
            double d5 = statistic.standardDeviation;
            // Processing rate as 1000 / average, so an average of 20 gives 50; an average of 0 or
            // below leaves the rate at 0.
            if (d4 > 0.0d) {
                d3 = (1 / d4) * 1000;
            }
            viewStateBase = new FrameStatsViewState(d4, d5, d3, d, d2, Rectangle.EMPTY);
        } else if (metricResult instanceof ProfilerStats) {
            Map<String, Statistic> map = ((ProfilerStats) metricResult).scopeStatistics;
            // LinkedHashMap keeps the scopes in the iteration order of the source map; each scope
            // is mapped to its average, and the standard deviation is dropped.
            Map linkedHashMap = new LinkedHashMap(MapCapacities.capacity(map.size()));
            for (Map.Entry entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey(), Double.valueOf(((Statistic) entry.getValue()).average));
            }
            viewStateBase = new ProfilerViewState(linkedHashMap, Rectangle.EMPTY);
        } else if (metricResult instanceof LensInfo4) {
            LensInfo4 lensInfo4 = (LensInfo4) metricResult;
            viewStateBase = new LensInfo3(lensInfo4.lensId, lensInfo4.resourceType, lensInfo4.memory, lensInfo4.size, lensInfo4.lastUpdatedTimestamp, Rectangle.EMPTY);
        } else if (Preconditions6.isEqual(metricResult, IdleState.INSTANCE)) {
            viewStateBase = new InfoHiddenState(Rectangle.EMPTY);
        } else if (metricResult instanceof LensLogs) {
            LensLogs lensLogs = (LensLogs) metricResult;
            Iterable iterable = lensLogs.logs;
            long j = lensLogs.initialTime;
            // Initial capacity comes from Iterables.sizeOrDefault, with 10 as the fallback.
            Collection arrayList = new ArrayList(Iterables.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                NativeLog nativeLog = (NativeLog) it.next();
                // Each timestamp is made relative to initialTime, so a log at 1500 with
                // initialTime 1000 is shown at 500.
                arrayList.add(new LogEntry(nativeLog.timestamp - j, nativeLog.message));
            }
            viewStateBase = new LensLogs2((List) arrayList, Rectangle.EMPTY);
        } else if (Preconditions6.isEqual(metricResult, DisabledState2.INSTANCE)) {
            viewStateBase = IgnoredActivation.INSTANCE;
        } else {
            // Any other result type or state ends here, so a new MetricResult variant needs its
            // own branch above.
            throw new UnknownResultException();
        }
        return viewStateBase;
    }
}
