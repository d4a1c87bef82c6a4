package app.lens;

import java.util.concurrent.TimeUnit;

public final class ThrottledAccepter<T> implements ValueConsumer2 {
    public ThrottledAccepter(LensEventReporter reporter) {
        Outer = reporter;
    }

    @Override
    public void accept(Object o) {
        BaseConfig6 it = (BaseConfig6) o;
        if (it instanceof LensMetrics) {
           Outer.metricReporter.accept(new LensProfile(((LensMetrics)it).lensId.value, ((LensMetrics)it).recording, ((LensMetrics)it).lensFrame, ((LensMetrics)it).lensFrameStdDev, ((LensMetrics)it).lensFrameWarm, ((LensMetrics)it).lensFrameStdDevWarm, ((LensMetrics)it).lensTrackingTime, ((LensMetrics)it).lensEngineTime, ((LensMetrics)it).lensScriptTime, ((LensMetrics)it).ratioSlowFrames, ((LensMetrics)it).lensFirstFrame, ((LensMetrics)it).lensFrameStartup, ((LensMetrics)it).lensLoadTime, ((LensMetrics)it).lensLoadTimeAndFiveFrames, ((LensMetrics)it).lensLoadTimeAndTwentyFrames, ((LensMetrics)it).lensUnloadTime, ((LensMetrics)it).lensGpuFrame, ((LensMetrics)it).lensGpuFrameWarm, ((LensMetrics)it).lensFps, ((LensMetrics)it).lensFpsWarm, Outer.clock.now(TimeUnit.MILLISECONDS)));
        }

    }

    public final LensEventReporter Outer;

}
